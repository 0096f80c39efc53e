// Stand-in for the ConvenientBanner library, which no registry serves. Told the position (in the
// data list) of the banner page that was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
