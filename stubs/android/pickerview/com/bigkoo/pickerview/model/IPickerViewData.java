// Stand-in for the options picker library (not served here), written from the app's calls.
package com.bigkoo.pickerview.model;

/** Items that implement this are shown by getPickerViewText(); other items by toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
