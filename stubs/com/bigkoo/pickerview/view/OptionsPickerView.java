// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: up to three linked wheels of options.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The second wheel shows options2.get(first index), the third options3.get(first).get(second);
 * a wheel with no list is hidden. Confirm (or returnData) reports the three indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews(3);
        final List<WheelView> wheels = getWheels();
        wheels.get(0).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkWheels();
            }
        });
        wheels.get(1).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkWheels();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        List<WheelView> wheels = getWheels();
        wheels.get(0).setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels.get(0).setCurrentItem(mPickerOptions.option1);
        wheels.get(1).setVisibility(options2Items == null ? WheelView.GONE : WheelView.VISIBLE);
        wheels.get(2).setVisibility(options3Items == null ? WheelView.GONE : WheelView.VISIBLE);
        // The preselection of the lower wheels holds only for the first fill.
        linkWheels(mPickerOptions.option2, mPickerOptions.option3);
    }

    private void linkWheels() {
        List<WheelView> wheels = getWheels();
        linkWheels(wheels.get(1).getCurrentItem(), wheels.get(2).getCurrentItem());
    }

    /** Refills wheels 2 and 3 for the current upper choices, keeping the given indexes in range. */
    private void linkWheels(int second, int third) {
        List<WheelView> wheels = getWheels();
        int first = wheels.get(0).getCurrentItem();
        if (options2 != null) {
            List<T> level2 = first < options2.size() ? options2.get(first) : null;
            wheels.get(1).setAdapter(new ArrayWheelAdapter<>(level2));
            wheels.get(1).setCurrentItem(second);
            second = wheels.get(1).getCurrentItem();
        }
        if (options3 != null) {
            List<T> level3 = null;
            if (first < options3.size() && options3.get(first) != null && second < options3.get(first).size()) {
                level3 = options3.get(first).get(second);
            }
            wheels.get(2).setAdapter(new ArrayWheelAdapter<>(level3));
            wheels.get(2).setCurrentItem(third);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            List<WheelView> wheels = getWheels();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels.get(0).getCurrentItem(),
                    wheels.get(1).getCurrentItem(), wheels.get(2).getCurrentItem(), clickView);
        }
    }
}
