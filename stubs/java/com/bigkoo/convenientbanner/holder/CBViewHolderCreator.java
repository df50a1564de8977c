// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner): working replacement.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
