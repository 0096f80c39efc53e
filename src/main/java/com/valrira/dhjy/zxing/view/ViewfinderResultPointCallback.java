/*
 * Receives candidate result points from the ZXing decoder and ignores them; the viewfinder given
 * to the constructor is kept in a field, and no point is added to it.
 */
package com.valrira.dhjy.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/*
 处理二维码中的一些点，先不做任何事情
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

  private final ViewfinderView viewfinderView;

  public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
  }

}
