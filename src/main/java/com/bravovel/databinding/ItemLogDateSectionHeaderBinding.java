package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

/**
 * {@link ItemLogDateSectionHeaderBinding} 是布局文件 item_log_date_section_header.xml 的视图绑定（View Binding）类
 * 用于安全，方便地访问布局中的视图，避免使用 {@link ViewBindings#findChildViewById(android.view.View, int)}
 */
public final class ItemLogDateSectionHeaderBinding implements ViewBinding {
  /** 绑定对象最外层视图，即布局文件的根标签 */
  @NonNull
  public final FrameLayout rootLayout;

  /** 布局文件 item_log_date_section_header.xml 中包含 ID 的视图绑定对象 */
  @NonNull
  public final AppCompatTextView dateText;

  /**
   * 初始化包含布局文件 item_log_date_section_header.xml 中包含 ID 视图的绑定对象
   * @param rootLayout 绑定对象最外层视图
   */
  public ItemLogDateSectionHeaderBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView dateText) {
    this.rootLayout = rootLayout;
    this.dateText = dateText;
  }

  /**
   * 获取绑定对象的最外层视图，即布局文件的根视图对象
   * 该方法是实现了 ViewBinding 接口必须复写的方法
   * @return 返回绑定对象最外层视图对象
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * 加载布局文件 item_log_date_section_header.xml 作为子元素构建视图绑定类
   * @param inflater 视图加载对象
   * @param root 布局根容器。可通过 {@param attachToRoot} 参数设置是否将加载的布局对象作为根容器的子视图
   * @param attachToRoot 是否将加载的布局视图对象作为根容器的子视图
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemLogDateSectionHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies the root's layout params. Attaching is done separately, so bind receives
    // the inflated root and not the parent.
    View v = inflater.inflate(R.layout.item_log_date_section_header, root, false);
    // Valid only when root is non-null.
    if (attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  /**
   * 加载布局文件 item_log_date_section_header.xml 作为独立控件构建视图绑定类
   * @param inflater 视图加载对象
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemLogDateSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to resolve against.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * 对布局文件 item_log_date_section_header.xml 的视图完成绑定操作
   * @param rootView 绑定对象最外层视图对象
   * @return 获取布局 item_log_date_section_header.xml 全部 ID 视图的绑定对象
   */
  @NonNull
  public static ItemLogDateSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so a break here always means dateText was not found.
    missingId: {
      // Uses the same ID as ItemLogDateBinding, so the two layouts expose their date view under
      // one ID.
      id = 2131297107;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ItemLogDateSectionHeaderBinding((FrameLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing date view ends binding here and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
