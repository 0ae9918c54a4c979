/*
 * Binds the item_consumable layout, whose root is a RoundConstraintLayout, to typed references for
 * its seven text views and one image view. inflate and inflateWithParent both inflate the layout
 * and then pass the result to bind. bind can also be called directly on a view that is already
 * inflated. bind looks up each child by ID once, and the object then only returns those stored
 * references.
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
import com.xz.common.view.round.RoundConstraintLayout;

/**
 * {@link ItemConsumableBinding} 是布局文件 item_consumable.xml 的视图绑定（View Binding）类
 * 用于安全，方便地访问布局中的视图，避免使用 {@link ViewBindings#findChildViewById(android.view.View, int)}
 */
public final class ItemConsumableBinding implements ViewBinding {
  /** 绑定对象最外层视图，即布局文件的根标签 */
  @NonNull
  public final RoundConstraintLayout rootLayout;

  /** 布局文件 item_consumable.xml 中包含 ID 的视图绑定对象 */
  @NonNull
  public final AppCompatTextView firstText;

  /**
   * Like firstText, this field is final and set once. For an object built by bind, it holds the
   * view found in that lookup and is never null.
   */
  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * 初始化包含布局文件 item_consumable.xml 中包含 ID 视图的绑定对象
   * @param rootLayout 绑定对象最外层视图
   */
  public ItemConsumableBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText, @NonNull AppCompatImageView iconImage) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.iconImage = iconImage;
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
   * 加载布局文件 item_consumable.xml 作为子元素构建视图绑定类
   * @param inflater 视图加载对象
   * @param root 布局根容器。可通过 {@param attachToRoot} 参数设置是否将加载的布局对象作为根容器的子视图
   * @param attachToRoot 是否将加载的布局视图对象作为根容器的子视图
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemConsumableBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is always inflated with attachToRoot false, even when the caller asks to attach.
    // Passing root still lets LayoutInflater build layout params from the parent. Attaching is
    // then done by hand, so bind gets the inflated view rather than the parent.
    View v = inflater.inflate(R.layout.item_consumable, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null, because it is dereferenced here.
      root.addView(v);
    }
    return bind(v);
  }

  /**
   * 加载布局文件 item_consumable.xml 作为独立控件构建视图绑定类
   * @param inflater 视图加载对象
   * @return 返回加载完成的视图绑定对象
   */
  @NonNull
  public static ItemConsumableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view gets no layout params from a parent and is left unattached.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * 对布局文件 item_consumable.xml 的视图完成绑定操作
   * @param rootView 绑定对象最外层视图对象
   * @return 获取布局 item_consumable.xml 全部 ID 视图的绑定对象
   */
  @NonNull
  public static ItemConsumableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block, so
    // id still holds the ID that was not found. Lookups run in a fixed order and stop at the first
    // miss.
    missingId: {
      id = 2131296468;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296469;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131296686;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131296687;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131296688;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131296689;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131296924;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131297085;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast happens only after all eight children are found. It throws ClassCastException if
      // the root is not a RoundConstraintLayout.
      return new ItemConsumableBinding((RoundConstraintLayout) rootView, firstText, secondText,
          thirdText, fourthText, fifthText, sixthText, seventhText, iconImage);
    }
    // This line is reached only through a break. For example, if the first six lookups succeed and
    // the seventh returns null, id holds the seventh ID, and getResourceName turns it into the
    // resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
