// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner): working replacement.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
