/*
 * Maps views inflated from two countdown layouts to their data-binding classes, and converts
 * between layout tags, layout resource ids and binding variable names. Both getDataBinder
 * overloads turn a layout id into a local case number through LAYOUT_IDS, then check the root
 * view's tag before building the binding. The nested lookup tables are static and filled once when
 * each class loads. getLayoutId is the reverse of the tag check: a tag string gives back its
 * layout resource id.
 */
package co.syvitro.countdownview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import co.syvitro.countdownview.databinding.ViewCountdownBindingImpl;
import co.syvitro.countdownview.databinding.ViewCountdownListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local case number, 1 or 2; SparseIntArray.get returns 0 for
   * an unknown key, and the checks below read 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.v_countdown, 1);
    LAYOUT_IDS.put(R.layout.v_countdown_list, 2);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdMap.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag must match the exact string for that layout; a missing tag throws
      // RuntimeException, while a wrong tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/v_countdown_0".equals(tag)) {
            return new ViewCountdownBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_countdown is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/v_countdown_list_0".equals(tag)) {
            return new ViewCountdownListBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_countdown_list is invalid. Received: " + tag);
        }
      }
    }
    // An unknown layout id gives null instead of throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns early so that views[0] is never read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, but the whole array goes to the binding constructor.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/v_countdown_0".equals(tag)) {
            return new ViewCountdownBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for v_countdown is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/v_countdown_list_0".equals(tag)) {
            return new ViewCountdownListBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for v_countdown_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The only dependency is the base adapters mapper from the androidx data-binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdLookup {

    public static final SparseArray<String> brIdMap = new SparseArray<String>(2);

    static {

      // Binding variable id 0 maps to "_all" and id 1 maps to "t1".
      brIdMap.put(0, "_all");

      brIdMap.put(1, "t1");

    }

  }

  public static class LayoutIdLookup {

    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

    static {

      // The keys are the same tag strings that getDataBinder checks, so a tag that resolves here
      // also passes that check.
      layoutIdMap.put("layout/v_countdown_0", R.layout.v_countdown);

      layoutIdMap.put("layout/v_countdown_list_0", R.layout.v_countdown_list);

    }

  }

}
