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
 * {@link ItemHistoryDataBinding} 是布局文件 item_history_data.xml 的视图绑定（View Binding）类
 * 用于安全，方便地访问布局中的视图，避免使用 {@link ViewBindings#findChildViewById(android.view.View, int)}
 */
public final class ItemHistoryDataBinding implements ViewBinding {
  /** 绑定对象最外层视图，即布局文件的根标签 */
  @NonNull
  public final ConstraintLayout rootLayout;

  /** 布局文件 item_history_data.xml 中包含 ID 的视图绑定对象 */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * 初始化包含布局文件 item_history_data.xml 中包含 ID 视图的绑定对象
   * @param rootLayout 绑定对象最外层视图
   * @param contentLayout 与根视图为同一对象
   */
  public ItemHistoryDataBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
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
   * 加载布局文件 item_history_data.xml 作为子元素构建视图绑定类
   * @param inflater 视图加载对象
   * @param root 布局根容器。可通过 {@param attachToRoot} 参数设置是否将加载的布局对象作为根容器的子视图
   * @param attachToRoot 是否将加载的布局视图对象作为根容器的子视图
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemHistoryDataBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params only. Attachment happens below, so bind always gets the
    // inflated root.
    View v = inflater.inflate(R.layout.item_history_data, root, false);
    if (attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  /**
   * 加载布局文件 item_history_data.xml 作为独立控件构建视图绑定类
   * @param inflater 视图加载对象
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * 对布局文件 item_history_data.xml 的视图完成绑定操作
   * @param rootView 绑定对象最外层视图对象
   * @return 获取布局 item_history_data.xml 全部 ID 视图的绑定对象
   */
  @NonNull
  public static ItemHistoryDataBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup. A root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Uses the same ID as thirdText in ItemConditionEffectSimpleBinding.
      id = 2131297059;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Uses the same ID as secondText in ItemLogBinding.
      id = 2131297120;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297169;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The same object is passed twice, so rootLayout and contentLayout are always identical. The
      // root is never searched by ID.
      return new ItemHistoryDataBinding(rootLayout, rootLayout, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here with its resource name. No binding with a null field is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
