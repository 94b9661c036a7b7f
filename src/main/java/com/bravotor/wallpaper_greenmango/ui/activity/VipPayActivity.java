/*
 * Drives a membership purchase screen. It inflates its layout binding by hand and plays a banner
 * video from a raw resource while the screen is resumed. It lists VIP plans in a horizontal list
 * with a default selection, and shows the supported pay-type rows with check marks for the current
 * payType. It fills a box of recommendation categories from a network request, and each item opens
 * a widget editor or a wallpaper detail page. Submitting goes through a login step or straight to
 * order creation. Leaving goes through handleBack, which shows a retain dialog at most three times
 * per day before it lets the user out. initView must run before onVipItemsLoaded or getSelectedVip
 * do anything useful, because both depend on the adapter that initView creates.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import com.gyf.immersionbar.ImmersionBar;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.hutool.core.date.DateUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.VipLoginListener;
import com.bravotor.lib_base.base.VipTokenListener;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PayTypeEnum;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetPayRecommendApi;
import com.bravotor.wallpaper_greenmango.databinding.ActivityVipPayBinding;
import com.bravotor.wallpaper_greenmango.databinding.IncludePayRecommendBinding;
import com.bravotor.wallpaper_greenmango.ui.adapter.PayRecommendItemAdapter;
import com.bravotor.wallpaper_greenmango.ui.adapter.VipItemAdapter;
import com.bravotor.wallpaper_greenmango.ui.dialog.LoadingDialog;
import com.bravotor.wallpaper_greenmango.ui.dialog.PayRetainDialog;
import com.umeng.umverify.view.UMAuthUIConfig;
import app.stats.DeviceStatsHelper;
import app.ads.MmkvHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Pay-flow state such as payType, payTypes, srcPage, verifyHelper, payDialog, payResultDialog and
 * retryEnabled is inherited from BaseVipPayActivity; this subclass supplies the binding and
 * overrides the screen-specific hooks.
 */
public class VipPayActivity extends BaseVipPayActivity<ActivityVipPayBinding> {

	public static final int DEFAULT_INDEX = 0;

	public static final String TAG = "VipPayActivity";

    /**
     * Created lazily on the first recommendation click of type 1 or 2 and reused afterwards; its
     * dismiss listener is replaced on every such click.
     */
    public LoadingDialog loadingDialog;

    /**
     * Written just before a detail flow starts: type-1 items set 1 and pass it as the "type"
     * extra, type-2 items set 0.
     */
    public int                detailType     = 0;
    public boolean       pendingDetail =                 false ;

	/**
	 * Stays null until initView runs, which is why onVipItemsLoaded and getSelectedVip both check
	 * it first.
	 */
	public VipItemAdapter vipItemAdapter;

	public final void exitToMainOrFinish()
	{
		// Objects.equals lets a null srcPage fall through to finish() instead of throwing.
		if ( Objects.equals( srcPage, "SplashActivity" ) )
		{
			Intent intent = new Intent( this,
										 MainActivity.class
									  );
			// CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
			// starts, so Back cannot return to this screen or to the splash.
			intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK |
									  Intent.FLAG_ACTIVITY_NEW_TASK
									);
			// Forwards the original entry page so MainActivity also knows it came from the splash
			// flow.
			intent.putExtra( "srcPage",
								   srcPage
								 );
			startActivity( intent );
		}
		else
		{
			finish();
		}
	}

	/* ======================================================================
	 * Login Flow
	 * ====================================================================== */
	public final void startLogin()
	{
		// Written on every submit tap, before any branch, whether or not the user is logged in.
		MmkvHolder.kvStore.putLong( "KEY_LAST_NOT_PAY_ORDER",
							  10L
							);
		// Only a missing user token can lead to login; with a token present the order is created
		// at once.
		if ( TextUtils.isEmpty( MyBaseConfig.getUserToken() ) )
		{
			ChannelEnum channel = MyBaseConfig.getChannelEnum();
			boolean     isPromo = MyBaseConfig.isPromotionUser();
			// Login is required only for this channel and only for non-promotion users; every
			// other combination creates an order without a token.
			if ( channel == ChannelEnum.vivo && !isPromo )
			{
				// The inherited retryEnabled flag chooses between the one-tap verify flow and the
				// phone-code dialog.
				if ( retryEnabled )
				{
					// Only API level 26 exactly gets SCREEN_ORIENTATION_BEHIND for the auth page;
					// all other levels get sensor portrait.
					int screenOrientation =
							 Build.VERSION.SDK_INT ==
							 Build.VERSION_CODES.O ?
							 ActivityInfo.SCREEN_ORIENTATION_BEHIND :
							 ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
					UMAuthUIConfig config = new UMAuthUIConfig.Builder().setAppPrivacyOne( "《自定义隐私协议》",
																						 "https://www.baidu.com"
																					   )
																	  .setAppPrivacyColor( 0xFF888888,
																						   Color.parseColor( "#002E00" )
																						 )
																	  .setPrivacyState( false )
																	  .setCheckboxHidden( true )
																	  .setStatusBarColor( Color.TRANSPARENT )
																	  .setStatusBarUIFlag( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN )
																	  .setLightColor( true )
																	  .setAuthPageActIn( "in_activity",
																						 "out_activity"
																					   )
																	  .setAuthPageActOut( "in_activity",
																						  "out_activity"
																						)
																	  .setVendorPrivacyPrefix( "《" )
																	  .setVendorPrivacySuffix( "》" )
																	  .setLogoImgPath( "mytel_app_launcher" )
																	  .setScreenOrientation(
																							 screenOrientation )
																	  .create();

					// The UI config and the auth listener are both set before getLoginToken is
					// called, and the pay dialog shows loading while the token request is pending.
					verifyHelper.setAuthUIConfig( config );
					payDialog.showLoading();
					VipTokenListener listener = new VipTokenListener( this );
					verifyHelper.setAuthListener( listener );
					verifyHelper.getLoginToken( this,
												5000
											  );
				}
				else
				{
					// Fallback when retryEnabled is false: the user logs in by SMS code, and
					// VipLoginListener receives this activity to continue.
					new PhoneCodeLoginDialog( this,
														  new VipLoginListener( this,
																				0
																			  )
													).show();
				}
			}
			else
			{
				createPayOrder();
			}
		}
		else
		{
			createPayOrder();
		}
	}

	/* ======================== ViewBinding ======================== */
	@Override
	public final ViewBinding inflateBinding( LayoutInflater inflater
												  )
	{
		// Inflated with no parent and without attaching; the root is later cast to FrameLayout, so
		// the layout's root must be one.
		View root = inflater.inflate( R.layout.activity_vip_pay,
									  null,
									  false
									);
		// id is reassigned before each lookup, so on failure it holds the first view that was not
		// found. For example, if ivClose is absent, the chain stops there and the exception names
		// ivClose.
		int id = R.id.btnSubmit;
		LottieAnimationView btnSubmit = ViewBindings.findChildViewById( root, id );
		if ( btnSubmit != null )
		{
			id = R.id.ivCheckAli;
			ImageView ivCheckAli = ViewBindings.findChildViewById( root, id );
			if ( ivCheckAli != null )
			{
				id = R.id.ivCheckWeChart;
				ImageView ivCheckWeChart = ViewBindings.findChildViewById( root, id );
				if ( ivCheckWeChart != null )
				{
					id = R.id.ivClose;
					ImageView ivClose = ViewBindings.findChildViewById( root, id );
					if ( ivClose != null )
					{
						id = R.id.linearPayTypeAliPay;
						LinearLayout linearPayTypeAliPay = ViewBindings.findChildViewById( root, id );
						if ( linearPayTypeAliPay != null )
						{
							id = R.id.linearPayTypeWeChart;
							LinearLayout linearPayTypeWeChart = ViewBindings.findChildViewById( root, id );
							if ( linearPayTypeWeChart != null )
							{
								id = R.id.llRecommendBox;
								LinearLayout llRecommendBox = ViewBindings.findChildViewById( root, id );
								if ( llRecommendBox != null )
								{
									id = R.id.rcvVipItemList;
									RecyclerView rcvVipItemList = ViewBindings.findChildViewById( root, id );
									if ( rcvVipItemList != null )
									{
										id = R.id.scrollView;
										ScrollView scrollView = ViewBindings.findChildViewById( root, id );
										if ( scrollView != null )
										{
											id = R.id.tvVipAgreement;
											TextView tvVipAgreement = ViewBindings.findChildViewById( root, id );
											if ( tvVipAgreement != null )
											{
												id = R.id.videoTopBanner;
												VideoView videoTopBanner = ViewBindings.findChildViewById( root, id );
												if ( videoTopBanner != null )
												{
													// Reached only when all eleven child views were
													// found.
													return new ActivityVipPayBinding( ( FrameLayout ) root,
																					  btnSubmit,
																					  ivCheckAli,
																					  ivCheckWeChart,
																					  ivClose,
																					  linearPayTypeAliPay,
																					  linearPayTypeWeChart,
																					  llRecommendBox,
																					  rcvVipItemList,
																					  scrollView,
																					  tvVipAgreement,
																					  videoTopBanner
																					);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric id into its full resource name for the exception
		// message.
		String resourceName = root.getResources().getResourceName( id );
		throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
	}

	/* ======================== Click ======================== */
	@Override
	public void onClick( View v )
	{
		/* 无需额外逻辑，保留接口 */
	}

	/* ======================== onResume / onPause ======================== */
	@Override
	public final void onResume()
	{
		super.onResume();
		// Paired with the pause in onPause, so the banner plays only while the screen is in the
		// foreground.
		binding.videoTopBanner.start();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		binding.videoTopBanner.pause();
	}

	/* ======================================================================
	 * onSingleClick
	 * ====================================================================== */
	@Override
	public void onSingleClick( View view )
	{
		super.onSingleClick( view );
		// Views are matched by reference against the binding's fields, so only the four views
		// registered in initView have an effect here.
		if ( binding.ivClose == view )
		{
			handleBack();
		}
		else if ( binding.btnSubmit ==
				  view )
		{
			startLogin();
		}
		else if ( binding.linearPayTypeWeChart ==
				  view )
		{
			// Picking a pay type only updates the check icons; nothing is ordered until submit.
			payType = PayTypeEnum.WechatPay;
			onPayTypesChanged();
		}
		else if ( binding.linearPayTypeAliPay ==
				  view )
		{
			payType = PayTypeEnum.AliPay;
			onPayTypesChanged();
		}
	}

	@Override
	public final void initImmersionBar()
	{
		ImmersionBar bar = ImmersionBar.with( this );
		bar.statusBarDarkFont( false );
		bar.fitsSystemWindows( false );
		bar.transparentStatusBar();
		// Because the status bar is transparent and system windows are not fitted, titleBar
		// offsets the close button so it sits below the status bar.
		bar.titleBar( binding.ivClose );
		bar.init();
	}

	/* ======================================================================
	 * initView
	 * ====================================================================== */
	@Override
	public final void initView()
	{
		super.initView();
		/* --- 顶部视频 Banner --- */
		binding.videoTopBanner.setVideoURI( Uri.parse( "android.resource://" +
												   getPackageName() +
												   "/" +
												   R.raw.video_pay_top_banner
										 )
							);
		binding.videoTopBanner.setOnPreparedListener( new LoopingPreparedListener() );
		// Also started here because the video needs a URI first; later starts come from onResume.
		binding.videoTopBanner.start();

		/* ---  vip 列表 --- */
		vipItemAdapter = new VipItemAdapter();
		// Plans scroll sideways, and the selected index is kept in the adapter's selectedPosition.
		binding.rcvVipItemList.setLayoutManager( new LinearLayoutManager( this,
															 RecyclerView.HORIZONTAL,
															 false
														   )
									);
		binding.rcvVipItemList.setAdapter( vipItemAdapter );

		/* 点击切换 vip 选项 */
		vipItemAdapter.setOnItemClickListener( new androidx.core.view.inputmethod.a_2( this,
																					   13
																					 ) );

		/* 会员服务协议文案 */
		TextView tvAgree = binding.tvVipAgreement;
		SpannableStringBuilder ss = new SpannableStringBuilder();
		ss.append( "阅读并同意《会员服务协议》" );
		// In the agreement text, index 5 is the opening bracket and index 12 the closing one. The
		// range 6 to 12, with both ends exclusive, therefore covers the six characters of the
		// agreement title and leaves out the brackets. The inherited payResultDialog is attached
		// as the span object.
		ss.setSpan( payResultDialog,
					 6,
					 12,
					 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				   );
		ss.setSpan( new ForegroundColorSpan( getResources().getColor( com.bravotor.lib_base.R.color.base_color_808080 ) ),
					 6,
					 12,
					 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				   );
		// LinkMovementMethod is needed for a clickable span in the text to receive taps; the
		// transparent highlight color hides the tap flash.
		tvAgree.setMovementMethod( LinkMovementMethod.getInstance() );
		tvAgree.setHighlightColor( Color.TRANSPARENT );
		tvAgree.setText( ss );

		// Bound to ApplicationLifecycle, so the request is tied to the application rather than to
		// this activity.
		EasyHttp.get( ApplicationLifecycle.getInstance() )
				.api( new GetPayRecommendApi() )
				.request( new OnHttpListener<GetPayRecommendApi.GetPayRecommendDTO>()
				{
					@Override
					public void onHttpFail( @NonNull Throwable throwable )
					{
						com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w( throwable,
									   new StringBuilder( "getPayRecommendApi 接口请求失败：" ),
									   TAG
									 );
					}

					@Override
					public void onHttpSuccess( @NonNull GetPayRecommendApi.GetPayRecommendDTO result )
					{
						Log.d( TAG,
								"getPayRecommendApi 接口请求成功：" +
								new Gson().toJson( result )
							  );
						try {
							// Null or empty data throws here and the catch swallows it, so the
							// recommendation box stays empty.
							if ( result.getData() == null ||
								 result.getData()
										.isEmpty() )
								throw new Exception( "推荐元素为空" );
							/* 任一分组出错即停止添加后续分组 */
							Show_Essentials( result );
							return;
						} catch ( Exception ignore ) {
						}
					}

					private void Show_Essentials(final GetPayRecommendApi.GetPayRecommendDTO result ) {
						// One header view with its own horizontal list is added per category, in
						// the order the server returns them.
						for ( final GetPayRecommendApi.GetPayRecommendDTO.DataDTO dataDTO : result.getData() )
						{
							final IncludePayRecommendBinding header =
									IncludePayRecommendBinding.inflate( getLayoutInflater() );

							final RecyclerView rcv = header.recyclerView;

							// The header is attached before its list is filled; order does not
							// matter, since the adapter data is set later in the same pass.
							binding.llRecommendBox.addView( header.getRoot() );

							/* 分类标题 */
							final TextView tvCategory = header.tvCategory;
							tvCategory.setText( dataDTO.getCategory() );

							/*
							 * ===== RecyclerView =====
							 */
							PayRecommendItemAdapter adapter = new PayRecommendItemAdapter();

							rcv.setLayoutManager( new LinearLayoutManager( VipPayActivity.this,
																				   RecyclerView.HORIZONTAL,
																				   false
																				 ) );
							rcv.setAdapter( adapter );

							/* 仅保留 type < 3 的推荐项 */
							List<GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO> filteredList =
									dataDTO.getList()
											.stream()
											.filter( listItem -> {
												// The null check comes before the comparison so a
												// missing type is dropped instead of unboxing null.
												// As a result, every item the click handler sees has
												// a non-null type.
												Integer type = listItem.getType();
												if ( type == null )
												{
													return false;
												}
												return listItem.getType() < 3;
											} )
											.collect( java.util.stream.Collectors.toList() );

							// Click positions refer to this filtered list, not to the raw server
							// list.
							adapter.setList( filteredList );

							adapter.setOnItemClickListener( ( baseQuickAdapter,
															   itemView,
															   position ) -> {
								final GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item =
										( GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO ) adapter.getData().get( position );
								if ( item.getType() == 0 )
								{
									final Intent detailIntent = new Intent( VipPayActivity.this,
																					EditWidgetActivity.class
																				  );
									/* 挂件-小组件-id */
									detailIntent.putExtra( "widgetConfigId",
														   item.getSourceId()
														 );
									startActivity( detailIntent );
								}
								else if ( item.getType() == 1 )
								{
									// The same dialog instance serves both detail paths.
									if ( loadingDialog == null )
									{
										loadingDialog =
												new LoadingDialog( VipPayActivity.this );
									}
									// The dismiss listener is set again on each click and receives
									// this activity.
									loadingDialog.setOnDismissListener( new VipPayDismissListener( VipPayActivity.this ) );
									loadingDialog.show();
									// Set before the detail page opens, for both the type-1 and
									// type-2 paths.
									pendingDetail = true;
									/* 使用此字段传递详情类型 */
									detailType = 1;
									final Intent detailIntent = new Intent( VipPayActivity.this,
																					WallpaperDetailActivity.class
																				  );
									detailIntent.putExtra( "id",
														   item.getSourceId()
														 );
									detailIntent.putExtra( "type",
														   detailType
														 );
									detailIntent.putExtra( "minUrl",
														   item.getImgUrl()
														 );
									startActivity( detailIntent );
									if ( loadingDialog != null )
									{
										// Dismissed right after startActivity returns, because
										// this path makes no network request.
										loadingDialog.dismiss();
									}
								}
								else if ( item.getType() == 2 )
								{
									if ( loadingDialog == null )
									{
										loadingDialog =
												new LoadingDialog( VipPayActivity.this );
									}
									loadingDialog.setOnDismissListener( new VipPayDismissListener( VipPayActivity.this ) );
									loadingDialog.show();
									/* 使用此字段传递详情类型，动态壁纸为 0 */
									detailType = 0;
									pendingDetail = true;
									// The live-wallpaper path leaves the loading dialog showing
									// here and hands the activity and the clicked item to the
									// callback.
									GetLiveWallpaperDetailApi.fetchLiveWallpaperDetail( item.getSourceId(),
																						 new LiveWallpaperDetailCallback( VipPayActivity.this,
																														  item
																													   )
																					   );
								}
							} );
						}
					}
				} );

		/* 点击事件统一管理 */
		setOnClickListeners( binding.ivClose, /* 关闭 */
				   binding.linearPayTypeWeChart, /* 微信支付 */
				   binding.linearPayTypeAliPay, /* 支付宝支付 */
				   binding.btnSubmit /* 提交 */
				);
	}

	/**
	 * Whether a recommended item is listed: only types 0 to 2 (widget, wallpaper, live wallpaper)
	 * are, and an item without a type is not.
	 */
	public static boolean isSelectableType( GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO listItem )
	{
		// Testing for null first keeps the comparison from unboxing a null Integer, which would
		// throw NullPointerException.
		Integer type = listItem.getType();
		return type != null && type < 3;
	}

	/* ======================================================================
	 * getSelectedVip
	 * ====================================================================== */
	@Override
	public final GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO getSelectedVip()
	{
		VipItemAdapter adapter = this.vipItemAdapter;
		GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO selected = null;
		if ( adapter == null )
		{
			return null;
		}
		// selectedPosition is -1 when no plan is flagged as default, so this returns null until
		// the user picks a plan.
		int position = adapter.selectedPosition;
		if ( position >= 0 && position < adapter.getItemCount() )
		{
			selected = adapter.getData().get( adapter.selectedPosition );
		}
		return selected;
	}

	/* ======================================================================
	 * onPayTypesChanged
	 * ====================================================================== */
	@Override
	public final void onPayTypesChanged()
	{
		/* 逐个显示支持的支付方式 */
		for ( PayTypeEnum type : ( ArrayList<PayTypeEnum> ) payTypes )
		{
			// Rows are only ever made visible here, never hidden, so a row for a type missing from
			// payTypes keeps its layout visibility.
			if ( type ==
				 PayTypeEnum.AliPay &&
				 binding.linearPayTypeAliPay.getVisibility() ==
				 View.GONE )
			{
				binding.linearPayTypeAliPay.setVisibility( View.VISIBLE );
			}
			else if ( type ==
					   PayTypeEnum.WechatPay &&
					   binding.linearPayTypeWeChart.getVisibility() ==
					   View.GONE )
			{
				binding.linearPayTypeWeChart.setVisibility( View.VISIBLE );
			}
		}

		/* 更新勾选状态 */
		if ( payType ==
			 PayTypeEnum.AliPay )
		{
			// The icons are set as a pair so that exactly one pay type shows as selected.
			binding.ivCheckAli.setImageResource( R.drawable.icon_pay_type_select );
			binding.ivCheckWeChart.setImageResource( R.drawable.icon_pay_type_unselect );
		}
		else if ( payType ==
				  PayTypeEnum.WechatPay )
		{
			binding.ivCheckAli.setImageResource( R.drawable.icon_pay_type_unselect );
			binding.ivCheckWeChart.setImageResource( R.drawable.icon_pay_type_select );
		}
		else
		{
			// Any other payType value, null included, clears both check marks.
			binding.ivCheckAli.setImageResource( R.drawable.icon_pay_type_unselect );
			binding.ivCheckWeChart.setImageResource( R.drawable.icon_pay_type_unselect );
		}
	}

	/* ======================================================================
	 * onVipItemsLoaded
	 * ====================================================================== */
	@Override
	public final void onVipItemsLoaded( List list
								   )
	{
		// Items that arrive before initView has created the adapter are dropped.
		if ( vipItemAdapter == null )
		{
			return;
		}

		vipItemAdapter.setList( list );

		int defaultIndex = -1;
		// Every default-enabled item overwrites defaultIndex, so the last one wins. For example,
		// flags [false, true, true] give 2, and no flags give -1. Objects.equals also treats a
		// null flag as not default.
		for ( int i = 0; i < list.size(); i++ )
		{
			if ( Objects.equals( ( ( GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO ) list.get( i ) )
									 .getDefaultEnabled(),
								  true
								)
				)
			{
				defaultIndex = i;
			}
		}
		vipItemAdapter.selectedPosition = defaultIndex;
		// A full refresh, since the whole list and the selected position both changed.
		vipItemAdapter.notifyDataSetChanged();
	}

	/* ======================================================================
	 * 处理 onVipUserReady
	 * ====================================================================== */
	@Override
	public final void onVipUserReady()
	{
		// For a VIP user, handleBack skips the retain dialog and exits directly.
		handleBack();
	}

	/* ======================================================================
	 * 每日最多弹出 3 次挽留弹窗，超过后直接退出
	 * ====================================================================== */
	@Override
	public final void handleBack()
	{
		if ( MyBaseConfig.isVipUser() )
		{
			exitToMainOrFinish();
			return;
		}
		final Date   today                           = DateUtil.date();
		/* 当前时间 */
		final long   currentTime                     = today.getTime();
		/* 最后一次显示挽留弹窗的时间 */
		final long   lastTime                        =
				MmkvHolder.kvStore.getLong( "KEY_CLOSE_PAY_RETAIN_LAST_TIME",
									  0L
									);
		/* 当日已弹出挽留弹窗的次数 */
		int          count                           =
				MmkvHolder.kvStore.getInt( "KEY_CLOSE_PAY_RETAIN_FREQUENCY",
									 0
								   );
		/* 当前时间的date对象 */
		final Date   currentDate                     =
				new Date( currentTime );
		// The day bounds are computed by Hutool from the current date in the device's default time
		// zone.
		final long   startOfDay                      =
				DateUtil.beginOfDay( currentDate )
						 .getTime();
		final long   endOfDay                        =
				DateUtil.endOfDay( currentDate )
						 .getTime();
		/* 上次弹出弹窗的时间，晚于今天的开始时间 */
		final boolean isLastTimeLaterThanStartOfDay  =
				lastTime >
				startOfDay;
		/* 上次弹出弹窗的时间，早于今天的结束时间 */
		final boolean isLastTimeEarlierThanEndOfDay  =
				lastTime <
				endOfDay;
		/* 今天已经弹出过弹窗 */
		final boolean isLastTimeSubmitted            =
				isLastTimeLaterThanStartOfDay &&
				isLastTimeEarlierThanEndOfDay;
		// Example: if the last dialog was shown earlier today and count is 3, the user exits. With
		// count 2, the stored count becomes 3 and the dialog shows once more. A lastTime exactly
		// at the start of the day does not count as today, because the comparison is strict.
		if ( isLastTimeSubmitted &&
			 count >= 3
		   )
		{
			exitToMainOrFinish();
			return;
		}
		else if ( !(isLastTimeSubmitted) )
		{
			// The last showing was on an earlier day, so the daily count starts over; a stored 5
			// from yesterday becomes 1 after this visit.
			count = 0;
		}
		// The time and the count are saved before the dialog appears, so a showing counts even if
		// the dialog is closed at once.
		MmkvHolder.kvStore.putLong( "KEY_CLOSE_PAY_RETAIN_LAST_TIME",
							  currentTime
							);
		MmkvHolder.kvStore.putInt( "KEY_CLOSE_PAY_RETAIN_FREQUENCY",
							 count + 1
						   );
		final DeviceStatsHelper statsHelper =
				new DeviceStatsHelper( this,
										8
									  );
		final PayRetainDialog retainDialog =
				new PayRetainDialog( this );
		// The stats helper is set as the dialog's callback before show().
		retainDialog.callback = statsHelper;
		retainDialog.show();
	}
}
