/*
 * Shows up to three linked wheels in the inherited wheelsLayout. setPicker stores the option
 * lists, builds one wheel per supplied level and applies the builder's labels, offsets and initial
 * selections. A selection on any wheel refills only the wheels after it through refreshFrom: the
 * second list is indexed by the first wheel's position and the third by the first two. returnData
 * reports the positions to the listener and dismisses; settings come only through
 * OptionsPickerBuilder.
 */
package net.talsatix.consignor.view.pickerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;

/**
 * Picker of one to three linked option wheels. The second wheel shows the entries of the first
 * wheel's choice, the third those of the first two choices.
 */
public class OptionsPickerView extends PickerDialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private final int[] selectOptions;
    private final int[] offsets;
    /**
     * Slot i is null when fewer than i + 1 wheels are shown; refreshFrom and returnData check for
     * that.
     */
    private final WheelView[] wheels = new WheelView[3];
    private List<?> options1Items = Collections.emptyList();
    /**
     * Entry i is the list for first-wheel position i; null when there is no second level.
     */
    private List<? extends List<?>> options2Items;
    /**
     * Indexed [first][second]; null when there is no third level.
     */
    private List<? extends List<? extends List<?>>> options3Items;

    private OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.params);
        this.listener = builder.listener;
        this.labels = builder.labels;
        this.selectOptions = builder.selectOptions;
        this.offsets = builder.offsets;
    }

    public <T> void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * Shows the first wheelCount of the two lists as independent wheels: with 1 only the options
     * are shown and values stays unshown.
     */
    public <T> void setPicker(List<T> options, int wheelCount, List<Integer> values) {
        // Every first entry gets the same values list, so the second wheel keeps the same entries
        // whatever is chosen first.
        if (wheelCount >= 2) {
            List<List<Integer>> second = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                second.add(values);
            }
            setPicker(options, second, null);
        } else {
            setPicker(options, null, null);
        }
    }

    public <T> void setOptionsItems(List<T> options, int wheelCount, List<Integer> values) {
        setPicker(options, wheelCount, values);
    }

    /**
     * The area data of the fourth argument is the source the three levels were built from; the
     * wheels show the three levels.
     */
    public <T> void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                              List<? extends List<? extends List<?>>> options3Items, List<?> areaData) {
        // areaData is not passed on; only the three level lists reach the wheels.
        setPicker(options1Items, options2Items, options3Items);
    }

    public <T> void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                              List<? extends List<? extends List<?>>> options3Items) {
        // A null first list becomes empty so that texts() can iterate over it.
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // Rebuilding discards earlier wheels, so calling setPicker again replaces the whole
        // picker.
        wheelsLayout.removeAllViews();
        // The deepest non-null list decides the wheel count; a third list with no second list
        // still gives three wheels, and the second one stays empty.
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        // Clears wheels left from an earlier call so that missing levels read as null.
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
        }
        for (int i = 0; i < count; i++) {
            final int level = i;
            wheels[i] = addWheel();
            // labels, offsets and selectOptions are indexed by level, so each needs three entries,
            // as the builder's arrays always have.
            wheels[i].setLabel(labels[i]);
            wheels[i].setTextXOffset(offsets[i]);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A change refills only deeper wheels, and each refilled wheel returns to its
                    // first entry.
                    refreshFrom(level + 1);
                }
            });
        }
        // Order matters: each level is filled from the positions above it, and refreshFrom resets
        // lower positions to 0, so each wheel's initial selection is set right after it is filled.
        // With selectOptions {2, 1, 0}, the second wheel gets options2Items[2] at position 1 and
        // the third gets options3Items[2][1] at position 0.
        wheels[0].setItems(texts(this.options1Items));
        wheels[0].setCurrentItem(selectOptions[0]);
        refreshFrom(1);
        if (wheels[1] != null) wheels[1].setCurrentItem(selectOptions[1]);
        refreshFrom(2);
        if (wheels[2] != null) wheels[2].setCurrentItem(selectOptions[2]);
    }

    /**
     * Refills the wheels below a changed one and puts them back on their first entry.
     */
    private void refreshFrom(int level) {
        // Level 1 refills the second and third wheels, level 2 only the third, and level 3
        // nothing.
        if (level <= 1 && wheels[1] != null) {
            wheels[1].setItems(texts(at(options2Items, wheels[0].getCurrentItem())));
            wheels[1].setCurrentItem(0);
        }
        if (level <= 2 && wheels[2] != null) {
            List<?> second = at(options3Items, wheels[0].getCurrentItem());
            // Uses the second wheel's position after any refill above, so the third wheel always
            // matches the first two.
            wheels[2].setItems(texts(at(second, wheels[1].getCurrentItem())));
            wheels[2].setCurrentItem(0);
        }
    }

    private static List<?> at(List<?> lists, int index) {
        // A missing list or an out-of-range position yields an empty list instead of an exception,
        // so a first entry without children shows an empty wheel.
        if (lists == null || index < 0 || index >= lists.size()) {
            return Collections.emptyList();
        }
        return (List<?>) lists.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            // A PickerItem supplies its own label; anything else is shown through String.valueOf,
            // so null entries read "null".
            texts.add(item instanceof PickerItem ? ((PickerItem) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    @Override
    public void returnData(View v) {
        if (listener != null && wheels[0] != null) {
            // Absent wheels report 0, and the dialog is dismissed whether or not a listener is
            // set.
            listener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1] == null ? 0 : wheels[1].getCurrentItem(),
                    wheels[2] == null ? 0 : wheels[2].getCurrentItem(), v);
        }
        dismiss();
    }

    public static class OptionsPickerBuilder {
        private final Params params = new Params();
        private final OnOptionsSelectListener listener;
        /**
         * Defaults are no labels, the first entry selected on every wheel and no text offset.
         */
        private String[] labels = {"", "", ""};
        private int[] selectOptions = {0, 0, 0};
        private int[] offsets = {0, 0, 0};

        public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
            params.context = context;
            this.listener = listener;
        }

        public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener customListener) {
            params.layoutRes = layoutRes;
            params.customListener = customListener;
            return this;
        }

        public OptionsPickerBuilder setBackgroundColor(int color) {
            params.bgColor = color;
            return this;
        }

        public OptionsPickerBuilder setBgColor(int color) {
            return setBackgroundColor(color);
        }

        public OptionsPickerBuilder setTitleText(String titleText) {
            params.titleText = titleText;
            return this;
        }

        public OptionsPickerBuilder setSubmitColor(int color) {
            params.submitColor = color;
            return this;
        }

        public OptionsPickerBuilder setTextColorCenter(int color) {
            params.textColorCenter = color;
            return this;
        }

        public OptionsPickerBuilder setTextColor(int color) {
            return setTextColorCenter(color);
        }

        public OptionsPickerBuilder setDividerColor(int color) {
            params.dividerColor = color;
            return this;
        }

        public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
            params.dividerType = dividerType;
            return this;
        }

        public OptionsPickerBuilder setContentTextSize(int size) {
            params.textSize = size;
            return this;
        }

        public OptionsPickerBuilder setTextSize(int size) {
            return setContentTextSize(size);
        }

        public OptionsPickerBuilder setVisibleItemCount(int count) {
            params.visibleCount = count;
            return this;
        }

        /**
         * Same as setVisibleItemCount: the count is the number of visible rows.
         */
        public OptionsPickerBuilder setOptionStyle(int count) {
            return setVisibleItemCount(count);
        }

        public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
            labels = new String[]{label1, label2, label3};
            return this;
        }

        /**
         * Horizontal offsets of the three wheels' texts, in pixels.
         */
        public OptionsPickerBuilder setOffset(int offset1, int offset2, int offset3) {
            offsets = new int[]{offset1, offset2, offset3};
            return this;
        }

        public OptionsPickerBuilder setSelectOptions(int option1) {
            // Also resets the second and third selections to 0.
            selectOptions = new int[]{option1, 0, 0};
            return this;
        }

        public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
            selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        public OptionsPickerBuilder setSelectedIndex(int option1) {
            return setSelectOptions(option1);
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
