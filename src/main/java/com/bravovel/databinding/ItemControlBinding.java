/*
 * Binds the item_control layout, whose ConstraintLayout root holds two text views and two image
 * views, to typed references. Both inflate methods end in bind, which finds every child by ID and
 * fails on the first one that is absent. The references are fixed at construction, and getRoot
 * returns the same root view that was passed to bind.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

/**
 * {@link ItemControlBinding} 是布局文件 item_control.xml 的视图绑定（View Binding）类
 * 用于安全，方便地访问布局中的视图，避免使用 {@link ViewBindings#findChildViewById(android.view.View, int)}
 */
public final class ItemControlBinding implements ViewBinding {
  /** 绑定对象最外层视图，即布局文件的根标签 */
  @NonNull
  public final ConstraintLayout rootLayout;

  /** 布局文件 item_control.xml 中包含 ID 的视图绑定对象 */
  @NonNull
  public final AppCompatTextView firstText;

  /**
   * Each view field is final. When the object comes from bind, it refers to the child found under
   * its ID.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * 初始化包含布局文件 item_control.xml 中包含 ID 视图的绑定对象
   * @param rootLayout 绑定对象最外层视图
   */
  public ItemControlBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatImageView secondImage) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.secondImage = secondImage;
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
   * 加载布局文件 item_control.xml 作为子元素构建视图绑定类
   * @param inflater 视图加载对象
   * @param root 布局根容器。可通过 {@param attachToRoot} 参数设置是否将加载的布局对象作为根容器的子视图
   * @param attachToRoot 是否将加载的布局视图对象作为根容器的子视图
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemControlBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with false and calling addView separately means the returned binding always wraps
    // the inflated item and not the parent. Any layout params still come from root.
    View v = inflater.inflate(R.layout.item_control, root, false);
    if (attachToRoot) {
      // If attachToRoot is true and root is null, this call throws.
      root.addView(v);
    }
    return bind(v);
  }

  /**
   * 加载布局文件 item_control.xml 作为独立控件构建视图绑定类
   * @param inflater 视图加载对象
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no parent-derived layout params; the caller decides where to
    // add it.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * 对布局文件 item_control.xml 的视图完成绑定操作
   * @param rootView 绑定对象最外层视图对象
   * @return 获取布局 item_control.xml 全部 ID 视图的绑定对象
   */
  @NonNull
  public static ItemControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order text, image, text, image. A null result breaks here with id holding
    // the ID that was not found, so the later lookups are skipped.
    missingId: {
      id = 2131296474;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296643;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297004;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297072;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new ItemControlBinding((ConstraintLayout) rootView, firstText, firstImage, secondText,
          secondImage);
    }
    // Only a break reaches this line. The ID of the first missing view is turned into its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
