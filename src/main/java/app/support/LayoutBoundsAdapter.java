/*
 * Implements many callback interfaces in one class, where the kind chosen at construction selects
 * the branch each method runs and how target is cast. The layout-bound methods treat target as a
 * RecyclerView layout manager and measure along the horizontal axis for kind 0 and the vertical
 * axis otherwise. Other methods forward to a wrapped function, comparator, combiner or runnable,
 * build empty EnumSets from a generic Type, open FileChannels from a File or ParcelFileDescriptor,
 * or answer ordered broadcast results. A caller must pair each method with the constructor and
 * kind it expects, because a mismatched target fails with ClassCastException.
 */
package app.support;

import android.app.Activity;
import android.app.UiModeManager;
import android.os.ParcelFileDescriptor;
import android.view.View;

import app.common.InstanceFactory;
import app.common.InvalidTypeException;
import app.device.DeviceCategory;
import app.device.OutputDeviceStatus;
import app.flags.Flaggable;
import app.func.BiConsumerCallback;
import app.func.BiFunctionCallback;
import app.func.ConsumerCallback;
import app.func.FunctionCallback;
import app.func.PredicateFilter;
import app.func.RunnableCallback;
import app.layout.BoundsCallback;
import androidx.recyclerview.widget.RecyclerView;
import app.logging.DebugLog;
import app.measure.JsonGeometry;
import app.measure.OutputDevice;
import app.model.DataItem;
import app.stream.ArrayCombiner;
import app.uimode.UiModeHolder;
import app.viewstate.ViewStateSource;
import app.webview.SurveyWebView;

import com.onesignal.FCMBroadcastReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutBoundsAdapter implements ProcessResultCallback, BoundsCallback, ViewStateSource, InstanceFactory, FunctionCallback, ConsumerCallback, PredicateFilter, BiFunctionCallback, Flaggable {
    /**
     * The object each method casts and uses; its type depends on kind, for example a layout
     * manager, an int[2] buffer, a Type, a File or a callback.
     */
    public final Object target;
    /**
     * Selects the branch in every switch; values without their own case fall to each method's
     * default branch.
     */
    public final int kind;

    public LayoutBoundsAdapter(Object target, int kind) { this.target = target; this.kind = kind; }

    /**
     * Kind 1 with a two-element array supplies the buffer that the default branch of
     * buildOutputInfo fills with screen coordinates.
     */
    public LayoutBoundsAdapter() { this.kind = 1; this.target = new int[2]; }

    /**
     * Kind 3 with a Type is the form createEmptyEnumSet reads.
     */
    public LayoutBoundsAdapter(Type type) { this.kind = 3; this.target = type; }

    @Override
    public int getLeftDecorationOffset(View view) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
        switch (kind) {
            // The start edge includes the left margin: a decorated left of 40 with leftMargin 8
            // gives 32. The default branch does the same vertically with the decorated top and
            // topMargin.
            case 0: { layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target; RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams(); return layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin; }
            default: { layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target; RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams(); return layoutManager.getDecoratedTop(view) - layoutParams.topMargin; }
        }
    }

    @Override
    public int getEndOffset(View view) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
        switch (kind) {
            // The end edge extends past the decoration by the margin: a decorated right of 500
            // plus rightMargin 8 gives 508. The default branch uses the decorated bottom and
            // bottomMargin.
            case 0: { layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target; RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams(); return layoutManager.getDecoratedRight(view) + layoutParams.rightMargin; }
            default: { layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target; RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams(); return layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin; }
        }
    }

    @Override
    public int getInnerWidth() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
        switch (kind) {
            // Returns the end of the usable area rather than a width: a manager 1080 px wide with
            // right padding 16 yields 1064.
            case 0: layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target; return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default: layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target; return layoutManager.getHeight() - layoutManager.getPaddingBottom();
        }
    }

@Override
    public JSONObject buildOutputInfo(View targetView) {
        switch (kind) {
            case 0: {
                // Kind 0 reports a zero-size rectangle and only adds the output-device flag to it.
                JSONObject object = JsonGeometry.create(0, 0, 0, 0);
                UiModeManager manager = UiModeHolder.uiModeManager;
                DeviceCategory category;
                if (manager != null) {
                    // 1: normal device, 4: television
                    int currentModeType = manager.getCurrentModeType();
                    if (currentModeType == 1) {
                        category = DeviceCategory.MOBILE;
                    } else if (currentModeType == 4) {
                        category = DeviceCategory.CTV;
                    } else {
                        category = DeviceCategory.OTHER;
                    }
                } else {
                    category = DeviceCategory.OTHER;
                }
                // Only a television-category device consults the detected output status; every
                // other category is treated as UNKNOWN, so noOutputDevice stays false for them.
                OutputDeviceStatus status = category != DeviceCategory.CTV ? OutputDeviceStatus.UNKNOWN : OutputDevice.status;
                boolean noOutputDevice = status == OutputDeviceStatus.NOT_DETECTED;
                try {
                    object.put("noOutputDevice", noOutputDevice);
                } catch (JSONException e) {
                    // A failed put is only logged, and the object is still returned without the
                    // flag.
                    DebugLog.warn("Error with setting output device status");
                }
                return object;
            }
            // A null view yields a zero rectangle. Otherwise the shared target array is
            // overwritten with the view's on-screen x and y, so a 200x100 view at (30, 400)
            // becomes geometry (30, 400, 200, 100).
            default: if(targetView == null) { return JsonGeometry.create(0, 0, 0, 0); } else { int width = targetView.getWidth(); int height = targetView.getHeight(); int[] outputXY = (int[])target; targetView.getLocationOnScreen(outputXY); return JsonGeometry.create(outputXY[0], outputXY[1], width, height); }
        }
    }

    public Object applyArray(Object[] args) {
        switch (kind) {
            // Kind 4 forwards exactly two elements to the wrapped two-argument function; any other
            // length throws before the call.
            case 4: if (args.length != 2) { throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
            } return ((BiFunctionCallback) target).apply(args[0], args[1]);
            // The remaining kinds always fail with a NullPointerException after the size check.
            case 5: { if (args.length != 3) { throw new IllegalArgumentException("Array of size 3 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2; arg0 = args[0];arg1 = args[1];arg2 = args[2]; throw null; }
            case 6: { if (args.length != 4) { throw new IllegalArgumentException("Array of size 4 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2;Object arg3; arg0 = args[0];arg1 = args[1];arg2 = args[2];arg3 = args[3]; throw null; }
            case 7: { if (args.length != 5) { throw new IllegalArgumentException("Array of size 5 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2;Object arg3;Object arg4; arg0 = args[0];arg1 = args[1];arg2 = args[2];arg3 = args[3];arg4 = args[4]; throw null; }
            case 8: { if (args.length != 6) { throw new IllegalArgumentException("Array of size 6 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2;Object arg3;Object arg4;Object arg5; arg0 = args[0];arg1 = args[1];arg2 = args[2];arg3 = args[3];arg4 = args[4];arg5 = args[5]; throw null; }
            case 9: { if (args.length != 7) { throw new IllegalArgumentException("Array of size 7 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2;Object arg3;Object arg4;Object arg5;Object arg6; arg0 = args[0];arg1 = args[1];arg2 = args[2];arg3 = args[3];arg4 = args[4];arg5 = args[5];arg6 = args[6]; throw null; }
            case 10: { if (args.length != 8) { throw new IllegalArgumentException("Array of size 8 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2;Object arg3;Object arg4;Object arg5;Object arg6;Object arg7; arg0 = args[0];arg1 = args[1];arg2 = args[2];arg3 = args[3];arg4 = args[4];arg5 = args[5];arg6 = args[6];arg7 = args[7]; throw null; }
            default: { if (args.length != 9) { throw new IllegalArgumentException("Array of size 9 expected but got " + args.length);
            } Object arg0;Object arg1;Object arg2;Object arg3;Object arg4;Object arg5;Object arg6;Object arg7;Object arg8; arg0 = args[0];arg1 = args[1];arg2 = args[2];arg3 = args[3];arg4 = args[4];arg5 = args[5];arg6 = args[6];arg7 = args[7];arg8 = args[8]; throw null; }
        }
    }

    @Override
    public Object apply(Object argsObj) {
        switch (kind) {
            // Kinds 4 through 11 expect an Object[] and delegate to applyArray; kind 11 has no
            // case there, so it reaches the nine-argument default branch.
            case 4: return applyArray((Object[]) argsObj);
            case 5: return applyArray((Object[]) argsObj);
            case 6: return applyArray((Object[]) argsObj);
            case 7: return applyArray((Object[]) argsObj);
            case 8: return applyArray((Object[]) argsObj);
            case 9: return applyArray((Object[]) argsObj);
            case 10: return applyArray((Object[]) argsObj);
            case 11: return applyArray((Object[]) argsObj);
            // Sorts the caller's list in place with the wrapped comparator and returns that same
            // list.
            case 14: { List list = (List) argsObj; Collections.sort(list, (Comparator)target); return list; }
            // Any other kind wraps the single argument in a one-element array and passes it to the
            // target combiner's function.
            default: return ((ArrayCombiner)target).combiner.apply(new Object[]{ argsObj });
        }
    }

    @Override
    public void onReceiveResult(ProcessResult result) {
        switch (kind) {
            // For an ordered broadcast the result code is set to OK in every branch; for a
            // non-ordered broadcast nothing is changed.
            case 0: FCMBroadcastReceiver receiver; if (result == null) { receiver = (FCMBroadcastReceiver)target; if (receiver.isOrderedBroadcast()) {
            receiver.setResultCode(Activity.RESULT_OK);
            } } else if (result.processed || result.enqueued) { receiver = (FCMBroadcastReceiver)target; if (receiver.isOrderedBroadcast()) {
            // Aborting only when the result was processed or enqueued keeps later receivers from
            // getting that broadcast; in the other branches it continues to them.
            receiver.abortBroadcast();
            receiver.setResultCode(Activity.RESULT_OK);
            } } else { receiver = (FCMBroadcastReceiver)target; if (receiver.isOrderedBroadcast()) {
            receiver.setResultCode(Activity.RESULT_OK);
            } } return;
            default: return;
        }
    }

    @Override
    public boolean test(Object object)  {
        switch (kind) {
            case 0: throw null;
            case 1: throw null;
            case 2: throw null;
            case 3: throw null;
            case 4: throw null;
            case 5: throw null;
            case 6: throw null;
            case 7: throw null;
            case 8: throw null;
            default: throw null;
        }
    }

    @Override
    public Object createEmptyEnumSet() {
        switch (kind) {
            default: Type theType = (Type)target;
// Needs a parameterized type whose first argument is a concrete class: EnumSet<Color> gives an
// empty set of Color, while a raw EnumSet, a wildcard or a type-variable argument throws
// InvalidTypeException.
if (!(theType instanceof ParameterizedType)) { throw new InvalidTypeException("Invalid EnumSet type: " + ((Type)target).toString());
} else { Type elementType = ((ParameterizedType)theType).getActualTypeArguments()[0]; if(!(elementType instanceof Class)) { throw new InvalidTypeException("Invalid EnumSet type: " + ((Type)target).toString());
} else { return EnumSet.noneOf((Class)elementType);
} }
        }
    }

    @Override
    public void markFlagged() {
        switch (kind) {
            // The ready flag is set only when the web view has a host; with no host the call does
            // nothing.
            default: if (((SurveyWebView)target).surveyHost != null) { ((SurveyWebView)target).surveyHost.overlay.panelConfig.ready = true; } return;
        }
    }

    @Override
    public void accept(Object object)  { ((RunnableCallback)target).run(); }

    @Override
    public FileChannel openChannel() throws IOException {
        switch (kind) {
            // Kind 17 opens the File for reading; the stream itself is not kept, so the returned
            // channel is the only handle to it.
            case 17: return new FileInputStream((File) target).getChannel();
            // A stat size of -1 means the descriptor is not a sized file, and it is closed before
            // throwing so it is not left open. Otherwise the auto-closing stream closes the
            // descriptor when that stream is closed.
            default: ParcelFileDescriptor p=(ParcelFileDescriptor)target; if(p.getStatSize()==-1) { p.close(); throw new IllegalArgumentException("Not a file: "+p); } else { return new ParcelFileDescriptor.AutoCloseInputStream(p).getChannel();
}
        }
    }

    @Override
    public Object apply(Object x, Object y) {
        switch (kind) {
            // Works as a reduce accumulator: it passes the running value and the item, cast to
            // DataItem, to the wrapped consumer and returns the same running value.
            default: ((BiConsumerCallback) target).accept(x, (DataItem)y); return x;
        }
    }
}
