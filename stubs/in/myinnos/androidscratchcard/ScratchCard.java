// Stand-in for the AndroidScratchCard library's ScratchCard view (served only from a registry
// not reached here); app/menu/ScratchCardBinding uses it as a view type only.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScratchCard extends View {

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
