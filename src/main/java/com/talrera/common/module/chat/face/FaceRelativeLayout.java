/*
 * Builds a paged face picker inside an inflated layout. Each face list, taken from
 * FaceConversionUtil's static lists, becomes a GridView page in a ViewPager between two blank
 * pages, with one dot indicator per page. Tapping a category button recolours the buttons, swaps
 * the lists, shows either the pager or a VIP prompt, and rebuilds the pages, dots and adapter. A
 * tapped face either deletes back, is appended to messageEdit as a span, or is passed to
 * faceSelectListener, depending on the item and the category. onFinishInflate finds the child
 * views and builds the first pager, so it must run before the other methods.
 */
package com.talrera.common.module.chat.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.reliao.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Index into adapters for the visible grid, which is the pager index minus one;
	 * FacePageChangeListener keeps it updated.
	 */
	int currentPage = 0;
	ViewPager viewPager;

	private View stupidCatView;
	private View blockeyeManView;
	private View blockeyeWomanView;
	private LinearLayout indicatorLayout;
	private EditText messageEdit;
	private Button vipButton;
	private Context context;
	private RelativeLayout vipLayout;
	private TextView iconHint;

	/**
	 * One adapter per grid page, in page order, so adapters.get(currentPage) matches the visible
	 * grid.
	 */
	private List<FaceAdapter> adapters;
	/**
	 * Parallel to pages, with the same size; the first and last dots are hidden.
	 */
	ArrayList<ImageView> indicators;
	private ArrayList<View> pages;
	private List<List<FaceItem>> faceLists;
	private LinearLayout emojiButton;
	private LinearLayout pandaButton;
	private LinearLayout stupidCatButton;
	private LinearLayout blockeyeManButton;
	private LinearLayout blockeyeWomanButton;
	private View faceChooseLayout;
	/**
	 * Sets the grid column count, and whether a tapped face goes to messageEdit or to
	 * faceSelectListener.
	 */
	private String category = "emoji";
	/**
	 * vipMode is stored by setVipMode and passed to updateVipView as its unlock flag.
	 */
	private boolean vipMode = false, unLoked = true;
	private ImageView vipIcon;
	private OnCorpusSelectedListener corpusListener;

	private OnFaceSelectListener faceSelectListener;

	public void setOnCorpusSelectedListener(OnCorpusSelectedListener mListener) {
		this.corpusListener = mListener;
	}

	public FaceRelativeLayout(Context context) {
		super(context);
		this.context = context;

	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

	}

	public FaceRelativeLayout(Context contewxt, AttributeSet attrs, int defStyle) {
		super(contewxt, attrs, defStyle);
		this.context = contewxt;

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// faceLists holds the static list itself, not a copy, so a later clear empties
		// FaceConversionUtil's list too.
		faceLists = FaceConversionUtil.emojiLists;


		// If the static list is still empty, FaceConversionUtil is asked to fill it from the emoji
		// file, and the field is read again.
		if (faceLists.size() == 0) {
			FaceConversionUtil.getInstace().getEmojiFileText(context);
			faceLists = FaceConversionUtil.emojiLists;
		}

		// findViews must come first, because setUpViews uses viewPager and indicatorLayout.
		findViews();
		setUpViews();
	}

	private void setUpViews() {
		// The order matters: the dots are sized from pages, and the pager adapter is built over
		// pages.
		createPages();
		createIndicators();
		setupPager();
	}

	private void findViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_contains);

		messageEdit = (EditText) findViewById(R.id.et_sendmessage);
		indicatorLayout = (LinearLayout) findViewById(R.id.iv_image);
		faceChooseLayout = findViewById(R.id.rl_facechoose);
		emojiButton = (LinearLayout) findViewById(R.id.bt_emoji);


		pandaButton = (LinearLayout) findViewById(R.id.bt_panda);
		stupidCatButton = (LinearLayout) findViewById(R.id.bt_stipid_cat);
		blockeyeManButton = (LinearLayout) findViewById(R.id.bt_blockeye_man);
		blockeyeWomanButton = (LinearLayout) findViewById(R.id.bt_blockeye_woman);
		blockeyeManView = findViewById(R.id.v_blockeye_man);
		blockeyeWomanView = findViewById(R.id.v_blockeye_woman);
		stupidCatView = findViewById(R.id.v_stipid_cat);

		vipLayout = (RelativeLayout) findViewById(R.id.rl_getvipface);
		vipIcon = (ImageView) findViewById(R.id.iv_vipicon);
		vipButton = (Button) findViewById(R.id.bt_govip);
		iconHint = (TextView) findViewById(R.id.tv_showicon);
		emojiButton.setOnClickListener(this);
		
		pandaButton.setOnClickListener(this);
		stupidCatButton.setOnClickListener(this);
		blockeyeManButton.setOnClickListener(this);
		blockeyeWomanButton.setOnClickListener(this);
		vipButton.setOnClickListener(this);

	}

	private void createPages() {
		pages = new ArrayList<View>();

		// Empty pages at both ends; the page listener moves the pager back off them
		View firstPageView = new View(context);
		firstPageView.setBackgroundColor(Color.TRANSPARENT);
		pages.add(firstPageView);

		adapters = new ArrayList<FaceAdapter>();
		// One GridView per face list, so with n lists, pages ends up holding n + 2 views.
		for (int i = 0; i < faceLists.size(); i++) {
			GridView view = new GridView(context);
			FaceAdapter adapter = new FaceAdapter(context, faceLists.get(i), category);
			view.setAdapter(adapter);
			adapters.add(adapter);
			view.setOnItemClickListener(this);
			// The three larger-face categories get 4 columns; emoji and panda get 7.
			if (TextUtils.equals(category, "stipid_cat")
					|| TextUtils.equals(category, "blockeye_man")
					|| TextUtils.equals(category, "blockeye_woman")) {
				view.setNumColumns(4);
			} else {
				view.setNumColumns(7);
			}
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setPadding(5, 0, 5, 0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			// LayoutParams resolves here to RelativeLayout.LayoutParams, which is inherited from
			// the enclosing class.
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pages.add(view);
		}

		View lastPageView = new View(context);
		lastPageView.setBackgroundColor(Color.TRANSPARENT);
		pages.add(lastPageView);
	}

	private void createIndicators() {
		// Clearing first lets a category switch rebuild the dots without stacking them on top of
		// the old set.
		indicatorLayout.removeAllViews();
		indicators = new ArrayList<ImageView>();
		for (int i = 0; i < pages.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.d1);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;

			// Width, height and margins are raw pixel values, not dp.
			layoutParams.width = 8;
			layoutParams.height = 8;

			indicatorLayout.addView(imageView, layoutParams);
			// The edge dots stand for the blank pages and stay hidden; dot 1 starts highlighted to
			// match the pager's start page.
			if (i == 0 || i == pages.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.d2);
			}
			indicators.add(imageView);
		}
	}

	private void setupPager() {

		viewPager.setAdapter(new ViewPagerAdapter(pages));

		// This is set before the listener is attached, so no callback fires, and currentPage is
		// reset by hand to adapter 0.
		viewPager.setCurrentItem(1);
		currentPage = 0;
		viewPager.setOnPageChangeListener(new FacePageChangeListener(this));
	}

	/**
	 * Highlights the dot at index and clears every other dot from 1 upward; dot 0 stays hidden and
	 * is never touched.
	 */
	public void updateIndicator(int index) {
		for (int i = 1; i < indicators.size(); i++) {
			if (index == i) {
				indicators.get(i).setBackgroundResource(R.drawable.d2);
			} else {
				indicators.get(i).setBackgroundResource(R.drawable.d1);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// currentPage picks the adapter of the visible grid, and position is the cell within that
		// grid.
		FaceItem item = (FaceItem) adapters.get(currentPage).getItem(position);
		int resourcsId = item.getResId();
		// For the delete icon: if the caret sits at the end of the text right after "]",
		// everything from the last "[" up to the caret is removed; otherwise the one character
		// before the caret goes. Example: "hi[smile]" with the caret at 9 deletes indices 2 to 9,
		// leaving "hi". At caret 0 nothing is deleted.
		if (resourcsId == R.drawable.face_del_icon) {
			int selection = messageEdit.getSelectionStart();
			String text = messageEdit.getText().toString();
			if (selection > 0) {
				String text2 = text.substring(selection - 1);
				if ("]".equals(text2)) {
					int start = text.lastIndexOf("[");
					if (start >= 0) {
						int end = selection;
						messageEdit.getText().delete(start, end);
						return;
					}
				}
				messageEdit.getText().delete(selection - 1, selection);
			}
		}
		// Items with empty text do nothing more; for the others, corpusListener hears every
		// selection first.
		if (!TextUtils.isEmpty(item.getText())) {
			if (corpusListener != null) {
				corpusListener.onCorpusSelected(item);
			}

			// The three larger-face categories hand the item to faceSelectListener instead of
			// inserting text.
			if (TextUtils.equals(category, "stipid_cat")
					|| TextUtils.equals(category, "blockeye_man")
					|| TextUtils.equals(category, "blockeye_woman")) {
				if (faceSelectListener != null)
					faceSelectListener.faceSelct(item);
			} else {
				// FaceConversionUtil turns the resource id and text into a span, which is appended
				// to the end of messageEdit, not at the caret.
				SpannableString spannableString = FaceConversionUtil.getInstace().addFace(getContext(),
						item.getResId(), item.getText());
				messageEdit.append(spannableString);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens VipActivity with the local user's Vcard under the "vcard" extra.
		case R.id.bt_govip:
			Vcard vcard = TalreraApplication.getLocalTalrera().getVcard();
			Intent intent = new Intent(context, VipActivity.class);
			intent.putExtra("vcard", vcard);
			context.startActivity(intent);
			break;
		// Each category case runs in the same order: highlight its button, clear the others, swap
		// faceLists, reload if empty, set category, update the VIP view, then rebuild.
		case R.id.bt_emoji:
			emojiButton.setBackgroundResource(R.color.face_line_color);
			pandaButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			stupidCatButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeManButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeWomanButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			// Clearing empties the outgoing category's static list, so coming back to that
			// category later takes the reload branch.
			faceLists.clear();
			faceLists = FaceConversionUtil.emojiLists;
			if (faceLists.size() == 0) {
				FaceConversionUtil.getInstace().getEmojiFileText(context);
				faceLists = FaceConversionUtil.emojiLists;
			}
			// category is set before setUpViews because createPages reads it to choose the column
			// count.
			category = "emoji";
			updateVipView(category, vipMode);
			setUpViews();
			break;
		
		case R.id.bt_panda:
			pandaButton.setBackgroundResource(R.color.face_line_color);
			emojiButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			stupidCatButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeManButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeWomanButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			faceLists.clear();
			faceLists = FaceConversionUtil.pandaLists;
			if (faceLists.size() == 0) {
				FaceConversionUtil.getInstace().getPandaFileText(context);
				faceLists = FaceConversionUtil.pandaLists;
			}
			category = "panda";
			updateVipView(category, vipMode);
			setUpViews();
			break;
		case R.id.bt_stipid_cat:
			stupidCatButton.setBackgroundResource(R.color.face_line_color);
			emojiButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			pandaButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeManButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeWomanButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			faceLists.clear();
			faceLists = FaceConversionUtil.stupid_catLists;
			if (faceLists.size() == 0) {
				FaceConversionUtil.getInstace().getStipidCatFileText(context);
				faceLists = FaceConversionUtil.stupid_catLists;
			}
			category = "stipid_cat";
			updateVipView(category, vipMode);
			setUpViews();
			break;
		case R.id.bt_blockeye_man:
			blockeyeManButton.setBackgroundResource(R.color.face_line_color);
			emojiButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			pandaButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			stupidCatButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeWomanButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			faceLists.clear();
			faceLists = FaceConversionUtil.blockeye_manLists;
			if (faceLists.size() == 0) {
				FaceConversionUtil.getInstace().getBlockeyeManFileText(context);
				faceLists = FaceConversionUtil.blockeye_manLists;
			}
			category = "blockeye_man";
			updateVipView(category, vipMode);
			setUpViews();
			break;
		case R.id.bt_blockeye_woman:
			blockeyeWomanButton.setBackgroundResource(R.color.face_line_color);
			emojiButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			pandaButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			stupidCatButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			blockeyeManButton.setBackgroundColor(getResources().getColor(R.color.transparent));
			faceLists.clear();
			faceLists = FaceConversionUtil.blockeye_womanLists;
			if (faceLists.size() == 0) {
				FaceConversionUtil.getInstace().getBlockeyeWomanFileText(context);
				faceLists = FaceConversionUtil.blockeye_womanLists;
			}
			category = "blockeye_woman";
			updateVipView(category, vipMode);
			setUpViews();
			break;
		}
	}

	/**
	 * emoji and panda always show the pager and hide vipLayout. The other categories show the
	 * pager only when unLoked (VIP) is true, else vipLayout with that category's icon and hint.
	 */
	private void updateVipView(String category, boolean unLoked) {
		if (TextUtils.equals(category, "emoji") || TextUtils.equals(category, "panda")) {
			ViewVisibility.show(viewPager);
			ViewVisibility.show(indicatorLayout);
			ViewVisibility.hide(vipLayout);
		} else {
			if (!unLoked) {
				if (TextUtils.equals(category, "stipid_cat")) {
					vipIcon.setImageResource(R.drawable.c03_complacent);
					iconHint.setText(R.string.Txt_vip_face_txt1);
				} else if (TextUtils.equals(category, "blockeye_man")) {
					vipIcon.setImageResource(R.drawable.b01_there_man);
					iconHint.setText(R.string.Txt_vip_face_txt2);
				} else if (TextUtils.equals(category, "blockeye_woman")) {
					vipIcon.setImageResource(R.drawable.b01_have_something_woman);
					iconHint.setText(R.string.Txt_vip_face_txt2);
				}
				ViewVisibility.hide(viewPager);
				ViewVisibility.hide(indicatorLayout);
				ViewVisibility.show(vipLayout);
			} else {
				ViewVisibility.show(viewPager);
				ViewVisibility.show(indicatorLayout);
				ViewVisibility.hide(vipLayout);
			}
		}

	}

	/**
	 * Always hides the stupid-cat button and its view. unLoked picks which blockeye button shows:
	 * woman when true, man when false. Only vipMode is stored; it is later passed to
	 * updateVipView.
	 */
	public void setVipMode(boolean vipMode, boolean unLoked) {
		ViewVisibility.hide(stupidCatButton);
		ViewVisibility.hide(stupidCatView);

		if (unLoked) {
			ViewVisibility.hide(blockeyeManView);
			ViewVisibility.hide(blockeyeManButton);
			ViewVisibility.show(blockeyeWomanButton);
			ViewVisibility.show(blockeyeWomanView);

		} else {
			ViewVisibility.hide(blockeyeWomanButton);
			ViewVisibility.hide(blockeyeWomanView);
			ViewVisibility.show(blockeyeManButton);
			ViewVisibility.show(blockeyeManView);
		}
		this.vipMode = vipMode;
	}

	public void setFaceSelectListener(OnFaceSelectListener l) {
		this.faceSelectListener = l;
	}

	/**
	 * Receives faces tapped in the stupid-cat and blockeye categories.
	 */
	public interface OnFaceSelectListener {
		public void faceSelct(FaceItem faceItem);
	}

	/**
	 * Receives every tapped face with non-empty text, before it is inserted or forwarded.
	 */
	public interface OnCorpusSelectedListener {
		void onCorpusSelected(FaceItem faceItem);
	}

	@Override
	public void removeAllViews() {
		super.removeAllViews();	
		viewPager = null;
		pages =null;
		indicatorLayout = null;
		indicators = null;
		faceLists =null;
		faceChooseLayout= null;
		messageEdit = null;
		adapters =null;
		System.gc();
	}
}
