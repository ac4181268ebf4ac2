// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** Called each time the wheel settles after the user moved it; index is the item now centred. */
    void onItemSelected(int index);
}
