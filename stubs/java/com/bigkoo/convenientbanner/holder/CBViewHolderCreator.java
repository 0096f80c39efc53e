// Stand-in for the ConvenientBanner library, which no registry serves. Gives a new Holder for each
// page the banner creates.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    @SuppressWarnings("rawtypes")
    Holder createHolder();
}
