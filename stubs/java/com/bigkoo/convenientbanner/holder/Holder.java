// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner): working replacement.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** One page of the banner: createView once per page, then UpdateUI binds its data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
