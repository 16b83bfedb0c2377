/*
 * Stand-in for Luban (top.zibin.luban), which no registry here serves.
 * Small working replacement: off the main thread, a file under ignoreBy KB or refused by the filter
 * is passed on as it is; otherwise it is decoded and written again as a smaller JPEG in the cache dir.
 * onStart, then onSuccess(file) or onError(e), on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
