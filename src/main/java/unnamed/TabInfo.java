package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Holds a Fragment's tag, class and arguments, together with the Fragment instance.
 */
public final class TabInfo {
  public final String tag;
  public final Class clss;
  public final Bundle args;
  /**
   * The only mutable field; the constructor leaves it null.
   */
  public Fragment fragment;

  public TabInfo(String _tag, Class _class, Bundle _args) {
    tag = _tag;
    clss = _class;
    args = _args;
  }
}
