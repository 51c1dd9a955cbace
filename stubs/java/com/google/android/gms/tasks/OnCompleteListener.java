// Stand-in (stubs/): Google Play services tasks are not rebuilt; part of the Task stand-in.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
