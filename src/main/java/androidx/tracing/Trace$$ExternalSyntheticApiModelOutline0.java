/*
 * Static helpers that each run exactly one statement: building a notification style, Exif reader,
 * remote user info or touch-delegate info; casting an object to a pixel-copy listener; setting an
 * editor's MIME types; or forwarding styleable attribute data to a RecyclerView or ViewPager2.
 * They share no state and need no call order. All are named m, so the argument types pick the
 * overload.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.ExifInterface;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;
import android.view.PixelCopy;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Any IOException from the ExifInterface constructor passes straight to the caller.
     */
    public static /* synthetic */ ExifInterface m(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * An object that does not implement the listener interface raises ClassCastException here.
     */
    public static /* synthetic */ PixelCopy.OnPixelCopyFinishedListener m(Object listener) {
        return (PixelCopy.OnPixelCopyFinishedListener) listener;
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        // Stores the caller's array reference as is, replacing any earlier value.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static /* synthetic */ void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // Passes all six arguments through unchanged and in the same order.
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
