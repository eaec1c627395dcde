/*
 * Reads the data binding mapper's private table of layout ids by reflection, inflates each layout
 * through DataBindingUtil against one FrameLayout parent, and collects every failure before a
 * single assertion. A layout fails when no binding comes back, when a public final instance field
 * holding a view or child binding is null, or when inflation throws.
 */
package com.et.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The job: every layout in the app's binding table inflates through DataBindingUtil into its
 * binding, and every view and included binding the binding class names is found.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

  @Test
  public void everyLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // The app theme is set before inflating so theme attributes in the layouts resolve.
    activity.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(activity);
    FrameLayout parent = new FrameLayout(activity);

    Field table = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
    table.setAccessible(true);
    SparseIntArray layouts = (SparseIntArray) table.get(null);
    // The count is pinned, so adding a layout to or removing one from the table fails here until
    // the number is changed.
    assertEquals(218, layouts.size());

    List<String> failures = new ArrayList<>();
    for (int i = 0; i < layouts.size(); i++) {
      int layout = layouts.keyAt(i);
      String name = activity.getResources().getResourceEntryName(layout);
      try {
        // attachToParent is false: the parent only supplies layout params, so one FrameLayout
        // serves every layout.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        if (binding == null) {
          failures.add(name + ": no binding");
          continue;
        }
        for (Field field : binding.getClass().getFields()) {
          boolean viewOrBinding = View.class.isAssignableFrom(field.getType())
              || ViewDataBinding.class.isAssignableFrom(field.getType());
          if (viewOrBinding && Modifier.isFinal(field.getModifiers())
              && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
            failures.add(name + ": " + field.getName() + " is null");
          }
        }
      } catch (Throwable e) {
        Throwable root = e;
        // Walks to the deepest cause, stopping at a self-referencing one, so the message shows the
        // underlying error rather than a wrapper.
        while (root.getCause() != null && root.getCause() != root) {
          root = root.getCause();
        }
        failures.add(name + ": " + root);
      }
    }
    assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
  }
}
