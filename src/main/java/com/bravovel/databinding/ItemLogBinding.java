package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

/**
 * {@link ItemLogBinding} 是布局文件 item_log.xml 的视图绑定（View Binding）类
 * 用于安全，方便地访问布局中的视图，避免使用 {@link ViewBindings#findChildViewById(android.view.View, int)}
 */
public final class ItemLogBinding implements ViewBinding {
  /** 绑定对象最外层视图，即布局文件的根标签 */
  @NonNull
  public final ConstraintLayout rootLayout;

  /** 布局文件 item_log.xml 中包含 ID 的视图绑定对象 */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * 初始化包含布局文件 item_log.xml 中包含 ID 视图的绑定对象
   * @param rootLayout 绑定对象最外层视图
   */
  public ItemLogBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * 获取绑定对象的最外层视图，即布局文件的根视图对象
   * 该方法是实现了 ViewBinding 接口必须复写的方法
   * @return 返回绑定对象最外层视图对象
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 加载布局文件 item_log.xml 作为子元素构建视图绑定类
   * @param inflater 视图加载对象
   * @param root 布局根容器。可通过 {@param attachToRoot} 参数设置是否将加载的布局对象作为根容器的子视图
   * @param attachToRoot 是否将加载的布局视图对象作为根容器的子视图
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemLogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against the parent resolves the root's layout params. Because attachToRoot is
    // false here, bind always receives the item root.
    View v = inflater.inflate(R.layout.item_log, root, false);
    // When true, root must be non-null.
    if (attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  /**
   * 加载布局文件 item_log.xml 作为独立控件构建视图绑定类
   * @param inflater 视图加载对象
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * 对布局文件 item_log.xml 的视图完成绑定操作
   * @param rootView 绑定对象最外层视图对象
   * @return 获取布局 item_log.xml 全部 ID 视图的绑定对象
   */
  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. After a break, it names the first view that could not be
    // found.
    missingId: {
      id = 2131296545;
      // Typed as plain View, so any view class under this ID is accepted without a cast failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296714;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Uses the same ID as secondText in ItemHistoryDataBinding.
      id = 2131297120;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast runs after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemLogBinding((ConstraintLayout) rootView, dividerView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child stops binding with its resource name rather than leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
