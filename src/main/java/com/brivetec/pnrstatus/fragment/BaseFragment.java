package com.brivetec.pnrstatus.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: each one answers UI updates, events and data requests.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void updateUi(boolean isSuccess, int requestCode, Object response);

    public abstract void onEvent(int event, Object data);

    public abstract void getData(int code);
}
