/*
 * Callback whose success method receives a FriendBean list and a separate parent FriendBean.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.FriendBean;

import java.util.List;

public interface FriendListListener extends BaseListener {
    void onFriendListSuccess(List<FriendBean> beans, FriendBean parent);
}
