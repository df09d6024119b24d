// Stand-in for the ayeT-Studios publisher SDK's end-card loader (the SDK is not served here). The
// SDK's server cannot be reached from here, so it loads no end card and hands nothing back.
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

public class EndcardLoader extends AsyncTask<VideoAdFragment.EndcardParams, Void, Void> {
    public final Context context;
    public final String endcardId;
    public final Object callback;

    public EndcardLoader(Context context, String endcardId, Object callback) {
        this.context = context;
        this.endcardId = endcardId;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(VideoAdFragment.EndcardParams... params) {
        return null;
    }
}
