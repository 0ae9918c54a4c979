/*
 * Binds the item_device layout, rooted at a RoundConstraintLayout, to typed references for two
 * image views, an AppCompatTextView and an AutofitTextView. inflate and inflateWithParent create
 * the view tree and then hand it to bind. bind checks that each of the four children exists before
 * building the object. A missing child ends binding with an exception that names the absent view.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.autofit.AutofitTextView;
import com.xz.common.view.round.RoundConstraintLayout;

/**
 * {@link ItemDeviceBinding} 是布局文件 item_device.xml 的视图绑定（View Binding）类
 * 用于安全，方便地访问布局中的视图，避免使用 {@link ViewBindings#findChildViewById(android.view.View, int)}
 */
public final class ItemDeviceBinding implements ViewBinding {
  /** 绑定对象最外层视图，即布局文件的根标签 */
  @NonNull
  public final RoundConstraintLayout rootLayout;

  /** 布局文件 item_device.xml 中包含 ID 的视图绑定对象 */
  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Each view field is final and set once by the constructor. For an object built by bind, it is
   * the child found under its ID.
   */
  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * bind looks up this child as an AutofitTextView, so the view found under its ID must be of that
   * type.
   */
  @NonNull
  public final AutofitTextView autofitText;

  /**
   * 初始化包含布局文件 item_device.xml 中包含 ID 视图的绑定对象
   * @param rootLayout 绑定对象最外层视图
   */
  public ItemDeviceBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatTextView valueText, @NonNull AutofitTextView autofitText) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.valueText = valueText;
    this.autofitText = autofitText;
  }

  /**
   * 获取绑定对象的最外层视图，即布局文件的根视图对象
   * 该方法是实现了 ViewBinding 接口必须复写的方法
   * @return 返回绑定对象最外层视图对象
   */
  @NonNull
  @Override
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 加载布局文件 item_device.xml 作为子元素构建视图绑定类
   * @param inflater 视图加载对象
   * @param root 布局根容器。可通过 {@param attachToRoot} 参数设置是否将加载的布局对象作为根容器的子视图
   * @param attachToRoot 是否将加载的布局视图对象作为根容器的子视图
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemDeviceBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater returns the inflated item itself. The root is still
    // passed so that layout params can be derived from it.
    View v = inflater.inflate(R.layout.item_device, root, false);
    if (attachToRoot) {
      // The attach step happens only here and needs a non-null root.
      root.addView(v);
    }
    return bind(v);
  }

  /**
   * 加载布局文件 item_device.xml 作为独立控件构建视图绑定类
   * @param inflater 视图加载对象
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached view with no layout params from a parent.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * 对布局文件 item_device.xml 的视图完成绑定操作
   * @param rootView 绑定对象最外层视图对象
   * @return 获取布局 item_device.xml 全部 ID 视图的绑定对象
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. A null result breaks out with id
    // still naming that view, and no later lookup runs.
    missingId: {
      id = 2131296355;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296523;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131296525;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131296526;
      AutofitTextView autofitText = ViewBindings.findChildViewById(rootView, id);
      if (autofitText == null) {
        break missingId;
      }

      // After all four lookups succeed, the root is cast to RoundConstraintLayout. A root of
      // another type raises ClassCastException here.
      return new ItemDeviceBinding((RoundConstraintLayout) rootView, firstImage, secondImage,
          valueText, autofitText);
    }
    // This line is reached only by a break. The stored ID is turned into its resource name so that
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
