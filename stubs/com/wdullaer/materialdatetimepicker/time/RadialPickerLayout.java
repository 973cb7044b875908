/* Stand-in for material-datetimepicker's RadialPickerLayout (not served): the framework TimePicker. */
package com.wdullaer.materialdatetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * Unlike the library's own dial view, this is the framework TimePicker.
 */
public class RadialPickerLayout extends TimePicker {

    public RadialPickerLayout(Context context) {
        super(context);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
