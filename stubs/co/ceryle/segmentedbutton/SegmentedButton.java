// Stand-in for SegmentedButton (co.ceryle.segmentedbutton): a plain Button inside a SegmentedButtonGroup.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SegmentedButton extends Button {
    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
