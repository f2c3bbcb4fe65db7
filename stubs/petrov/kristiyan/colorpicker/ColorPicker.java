// Stand-in for the petrov.kristiyan colour picker: a dialog with one swatch per colour of an array
// resource, in a set number of columns. A tap reports the swatch's index and colour and closes;
// cancelling reports onCancel.
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

public class ColorPicker {
    private final Activity activity;
    private int columns = 5;
    private boolean roundButtons;
    /**
     * Empty until setColors is called, so show then draws no swatches, whereas the library starts
     * with its own default palette.
     */
    private int[] colors = new int[0];
    private boolean defaultButtonsDisabled;
    private String title;
    private OnChooseColorListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRoundColorButton(boolean round) {
        roundButtons = round;
    }

    public void setColors(int arrayRes) {
        TypedArray array = activity.getResources().obtainTypedArray(arrayRes);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
    }

    public void disableDefaultButtons(boolean disable) {
        defaultButtonsDisabled = disable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
    }

    public void show() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        grid.setPadding(24, 24, 24, 24);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(grid);
        if (!defaultButtonsDisabled) {
            // No OK button is added, unlike the library, whose default buttons are OK and Cancel.
            builder.setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel());
        }
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        int size = Math.round(48 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length; i++) {
            int position = i;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(roundButtons ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            shape.setColor(colors[i]);
            View swatch = new View(activity);
            swatch.setBackground(shape);
            // A tap reports and closes at once; in the library, with default buttons enabled, a
            // tap only selects and OK reports the choice.
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChooseColor(position, colors[position]);
                }
                dialog.dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(12, 12, 12, 12);
            grid.addView(swatch, params);
        }
        dialog.show();
    }

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }
}
