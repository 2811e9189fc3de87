/*
 * Hosts an H5 VIP order page in a WebView and links it to native code through a JSBuilder.
 * onViewCreated runs initWebViews, which creates the builder and its page clients, and then
 * loadPage, which attaches the web view, plugin and action listener, loads baseUrl and starts
 * observing the view model. Actions sent by the page are routed by handleJsAction, mostly onto the
 * UI thread. Order-list and payment results from the view model go back to the page as JS custom
 * actions, and page start, finish and progress callbacks drive the loading overlay.
 */
package defPackage;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;

import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.google.gson.Gson;

import app.iap.ui.IapH5ViewModel;
import app.ui.binding3.WebPageBinding;
import app.ui.view.consent.AdConsent;
import app.core.core.common.guard.Checker;
import app.ui.helpers.ToastUtils;
import app.bridge.services.InfoProvider;
import app.ui2.BaseActivity;
import app.crash.util.StringDecoder;
import app.core.AppEnv;
import app.main.core.ui.web.AccountRepository;

import androidx.lifecycle.ViewModelLazy;

/**
 * VIP订单H5页面：负责订单列表、订单状态更新与支付状态的JS交互
 */
public final class VipOrderWebActivity extends BaseActivity<WebPageBinding> {
  /**
   * Set when a page starts and cleared by the first progress report of 100 or more, so the
   * progress path hides the overlay only once per load.
   */
  public boolean pageLoading;
  public long pageStartTime;
  /**
   * Reset on each page start and set by any load, HTTP or SSL error callback.
   */
  public boolean receivedError;
  /**
   * Holds every order received so far across pages; it is rebuilt when it is null or empty or when
   * the view model reports page 1.
   */
  public List<VipOrder> orderList;
  
  /**
   * baseUrl is the host from the info provider plus a trailing slash; onBackPressed compares the
   * current page's path with this URL's path.
   */
  public VipOrderWebActivity() {
    StringDecoder.decode("");
    // 初始化基础URL
    baseUrl = StringDecoder.decode("") + InfoProvider.INSTANCE.getInfo().getHost(AppEnv.getContext2()) + "/";
  }
  
  /**
   * Null until initWebViews runs, so every use checks it and does nothing while it is unset.
   */
  public JSBuilder jsBuilder;
  public String currentUrl;
  public String baseUrl;
  
  // 定义JS-H5通信接口名称
  public final String orderListFn = StringDecoder.decode("");
  public final String languageFn = StringDecoder.decode("");
  public final String paymentStateFn = StringDecoder.decode("");
  
  // 定义H5-JS通信动作
  public final String reloadAction = StringDecoder.decode("");
  public final String updateOrderAction = StringDecoder.decode("");
  public final String backAction = StringDecoder.decode("");
  public final String copyAction = StringDecoder.decode("");
  public final String pageIncrementAction = StringDecoder.decode("");
  
  // 初始化ViewModel
  public final Lazy<IapH5ViewModel> viewModelDelegate = 
      new ViewModelLazy<>(
          Reflection.getOrCreateKotlinClass(IapH5ViewModel.class),
          new ViewModelStoreSupplier(this),
          new ViewModelFactorySupplier(this)
      );
  
  /**
   * Must run before loadPage: setupJsBuilder and every JS call do nothing while jsBuilder is still
   * null.
   */
  private final void initWebViews() {
    // 启动后台线程
    new HandlerThread(StringDecoder.decode("")).start();
    // 创建JSON转换器实例
    new Gson();
    // 创建JS交互构建器实例
    jsBuilder = new JSBuilder();
    
    // 创建WebViewClient，添加加载框控制
    WebViewClient webViewClient = new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // pageLoading lets onProgressChanged hide the overlay only once for this load, even if
        // progress reports 100 several times.
        pageLoading = true;
        receivedError = false;
        pageStartTime = System.currentTimeMillis();
        // 显示加载框
        binding.loadingView.setVisibility(View.VISIBLE);
      }
      
      @Override
      public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // 隐藏加载框
        binding.loadingView.setVisibility(View.GONE);
      }
      
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Records the requested URL, falling back to baseUrl when it is null, and leaves the
        // loading decision to the superclass.
        currentUrl = (url != null) ? url : baseUrl;
        return super.shouldOverrideUrlLoading(webView, url);
      }
      
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        receivedError = true;
      }
      
      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, 
                                      WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        receivedError = true;
      }
      
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        receivedError = true;
      }
    };
    
    // 创建进度监听，作为备用加载框关闭机制
    WebChromeClient webChromeClient = new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // Hides the overlay as soon as progress reaches 100, even before onPageFinished fires;
        // clearing pageLoading stops later reports from repeating it.
        if (progress >= 100 && pageLoading) {
          pageLoading = false;
          // 隐藏加载框
          binding.loadingView.setVisibility(View.GONE);
        }
      }
    };
    
    // 应用配置
    JSBuilder jsBuilderInstance = this.jsBuilder;
    if (jsBuilderInstance != null) {
      jsBuilderInstance.setWebViewClient(webViewClient);
    }
    
    JSBuilder jsBuilderInstance2 = this.jsBuilder;
    if (jsBuilderInstance2 != null) {
      jsBuilderInstance2.setWebViewChrome(webChromeClient);
    }
  }
  
  public final void observeViewModel() {
    // Both observers use this activity as lifecycle owner; list results feed updateOrderList and
    // refund results feed updatePaymentState.
    getViewModel().getOrderList().observe(this, list -> updateOrderList((List<VipOrder>) list));
    getViewModel().getRefundResult().observe(this, isPaid -> updatePaymentState(isPaid));
  }
  
  private final void updateOrderList(List<VipOrder> orders) {
    try {
      // 更新内部订单列表
      Collection existing = this.orderList;
      // Example: a page-1 result of 10 orders replaces the list; a following page-2 result of 10
      // more is appended, giving 20 stored orders.
      if (existing == null || existing.isEmpty() || (getViewModel().getPage() == 1)) {
        this.orderList = CollectionsKt.toMutableList(orders);
      } else {
        List list = this.orderList;
        if (list != null) {
          list.addAll(orders);
        }
      }
      
      // 将本次订单序列化为JSON并发送给H5
      String ordersJson = new Gson().toJson(orders);
      JSBuilder jsBuilderInstance = this.jsBuilder;
      if (jsBuilderInstance != null) {
        jsBuilderInstance.callJsCustomAction(orderListFn,
            new JSONObject().put(StringDecoder.decode(""), ordersJson),
            result -> {
              // 忽略回调
            });
      }
    } catch (Throwable e) {
      // JSONObject.put can throw a checked JSONException; sneakyThrow passes it on without
      // wrapping.
      throw sneakyThrow(e);
    }
  }
  
  private final void updatePaymentState(Boolean isPaid) {
    try {
      // 如果支付成功，设置标记
      if (Intrinsics.areEqual(isPaid, Boolean.TRUE)) {
        AdConsent.INSTANCE.request(true);
      }
      
      JSBuilder jsBuilderInstance = this.jsBuilder;
      if (jsBuilderInstance != null) {
        jsBuilderInstance.callJsCustomAction(paymentStateFn,
            new JSONObject().put(StringDecoder.decode(""), String.valueOf(isPaid)),
            result -> {
              // 忽略回调
            });
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Called through the builder's custom action listener. Reload, update, back and copy are posted
   * to the UI thread, while page increment calls the view model on the calling thread. The reply
   * is sent right after dispatch, before any posted work has run, and unknown actions are
   * acknowledged the same way.
   */
  private final String handleJsAction(String action, JSONObject params, CallbackContext callbackContext) {
    Runnable runnable;
    
    if (Intrinsics.areEqual(action, reloadAction)) {
      // 重新加载页面
      runnable = new Runnable() {
        @Override
        public void run() {
          VipOrderWebActivity.this.reloadPage();
        }
      };
      
      this.runOnUiThread(runnable);
    } else if (Intrinsics.areEqual(action, updateOrderAction)) {
      // 更新订单状态
      runnable = new Runnable() {
        @Override
        public void run() {
          VipOrderWebActivity.this.updateOrderStatus(params);
        }
      };
      
      this.runOnUiThread(runnable);
    } else if (Intrinsics.areEqual(action, backAction)) {
      // 执行返回操作
      runnable = new Runnable() {
        @Override
        public void run() {
          VipOrderWebActivity.this.handleBack();
        }
      };
      
      this.runOnUiThread(runnable);
    } else if (Intrinsics.areEqual(action, pageIncrementAction)) {
      // 页码递增
      int page = getViewModel().getPage() + 1;
      getViewModel().loadOrderList(page);
    } else if (Intrinsics.areEqual(action, copyAction)) {
      // 复制订单号
      runnable = new Runnable() {
        @Override
        public void run() {
          VipOrderWebActivity.this.copyOrderNo(params);
        }
      };
      
      this.runOnUiThread(runnable);
    }
    
    // 发送成功回复
    if (callbackContext != null) {
      PluginResult pluginResult = new PluginResult(
          PluginResult.Status.OK,
          StringDecoder.decode("")
      );
      
      callbackContext.sendPluginResult(pluginResult);
    }
    
    return StringDecoder.decode("");
  }
  
  /**
   * Asking for page 1 makes updateOrderList replace the stored orders, once the view model reports
   * page 1, and sends the language again.
   */
  private final void reloadPage() {
    // 重新加载第一页
    getViewModel().loadOrderList(1);
    // 发送语言设置
    sendLanguage();
  }
  
  private final void updateOrderStatus(JSONObject params) {
    try {
      // 更新指定订单状态
      JSONObject orderJson = params.getJSONObject(StringDecoder.decode(""));
      String orderId = orderJson.optString(StringDecoder.decode(""));
      String orderNo = orderJson.optString(StringDecoder.decode(""));
      String orderPrice = orderJson.optString(StringDecoder.decode(""));
      int orderCount = orderJson.optInt(StringDecoder.decode(""));
      String orderType = orderJson.optString(StringDecoder.decode(""));
      String orderDate = orderJson.optString(StringDecoder.decode(""));
      
      // 查找需要更新的订单
      Object targetOrder = null;
      // Matches by orderId against the accumulated list and keeps the first match, so an order not
      // loaded yet is not found and refundOrder is never called.
      if (orderList != null) {
        for (Object order : orderList) {
          if (Intrinsics.areEqual(((VipOrder) order).getOrderId(), orderId)) {
            targetOrder = order;
            break;
          }
        }
      }
      
      // 更新订单状态
      if (targetOrder != null) {
        IapH5ViewModel viewModel = getViewModel();
        VipOrder order = (VipOrder) targetOrder;
        viewModel.refundOrder(
            order,
            orderNo,
            orderPrice,
            orderType,
            orderCount,
            orderDate
        );
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  private final void copyOrderNo(JSONObject params) {
    try {
      // 复制订单号
      copyToClipboard(this, params.getJSONObject(StringDecoder.decode("")).optString(StringDecoder.decode("")));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  public final void copyToClipboard(Context context, String text) {
    // Returns without copying when the checker says to skip this context.
    if (Checker.INSTANCE.shouldSkip(context)) {
      return;
    }
    
    // 复制订单号
    Object service = context.getSystemService(StringDecoder.decode(""));
    // A null service raises NullPointerException before the cast to ClipboardManager.
    if (service == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) service;
    android.content.ClipData clip = android.content.ClipData.newPlainText(
        StringDecoder.decode(""), text);
    clipboard.setPrimaryClip(clip);
    // 显示提示
    ToastUtils.show$default(context, StringDecoder.decode(""), 0, 4, null);
  }
  
  private final void handleBack() {
    // 处理返回操作
    boolean canGoBack = binding.webView.canGoBack();
    if (!canGoBack) {
      finish();
    }
  }
  
  @Override
  public void onBackPressed() {
    // 如果WebView可以返回上一页，先返回上一页
    if (binding.webView.canGoBack()) {
      binding.webView.goBack();
    } else {
      try {
        // 获取当前URL
        String currentUrl = binding.webView.getUrl();
        String path = new URL(currentUrl).getPath();
        // 检查是否允许的路径：订单首页
        String[] allowedPaths = {new URL(baseUrl).getPath()};
        boolean isAllowed = ArraysKt.contains(allowedPaths, path);
        if (isAllowed) {
          // 如果是允许的页面，执行默认返回操作
          super.onBackPressed();
        }
      } catch (Exception e) {
        // 忽略异常
      }
    }
  }
  
  /**
   * The builder is attached to the web view before loadUrl. sendLanguage is called right after
   * loadUrl is issued, without waiting for the page to finish; reloadPage sends the language again
   * later.
   */
  public final void loadPage() {
    // 设置JS交互
    setupJsBuilder();
    // 配置WebView设置
    AccountRepository.configureWebView(binding.webView);
    // 加载基础URL
    binding.webView.loadUrl(this.baseUrl);
    // 发送语言设置
    sendLanguage();
    // 观察ViewModel数据
    this.observeViewModel();
  }
  
  @Override
  public WebPageBinding inflateBinding(LayoutInflater inflater) {
    // Fails at once on a null inflater, before any binding is created.
    Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
    // 创建视图绑定
    WebPageBinding binding = WebPageBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(binding, 
        StringDecoder.decode(""));
    return binding;
  }
  
  public final void setupJsBuilder() {
    // 配置JS交互功能
    WebView webView = binding.webView;
    JSBuilder jsBuilderInstance = this.jsBuilder;
    // Each chained step is null-checked, so a null at any step skips the rest, including the final
    // buider() call that completes setup.
    JSBuilder webViewBuilder = (jsBuilderInstance != null) ? jsBuilderInstance.setWebView(webView) : null;
    
    JSBuilder activityBuilder = (webViewBuilder != null) ? webViewBuilder.setActivity(this) : null;
    
    JSBuilder pluginBuilder = (activityBuilder != null) ? 
        activityBuilder.registerChaosPlugIn(StringDecoder.decode(""), 
            AlexChaosPlugin.class) : null;
    
    // 添加自定义动作监听器
    JSBuilder builderWithListener = (pluginBuilder != null) ? 
        pluginBuilder.addCustomActionListener((action, params, callbackContext) ->
            handleJsAction(action, params, callbackContext)) : null;
    
    // 创建最终实例
    if (builderWithListener != null) {
      builderWithListener.buider();
    }
  }
  
  @Override
  public void onViewCreated(WebPageBinding binding, Bundle savedInstanceState) {
    // initWebViews must come before loadPage, because loadPage relies on the jsBuilder it creates.
    Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
    
    // 初始化WebViews
    initWebViews();
    // 加载页面
    loadPage();
  }
  
  public final void sendLanguage() {
    try {
      JSBuilder jsBuilderInstance = this.jsBuilder;
      if (jsBuilderInstance != null) {
        // Sends the language the info provider reports for this activity; a JSON failure is
        // rethrown unchecked.
        jsBuilderInstance.callJsCustomAction(languageFn,
            new JSONObject().put(StringDecoder.decode(""), InfoProvider.INSTANCE.getInfo().getLanguage(this)),
            result -> {
              // 忽略回调
            });
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  public final IapH5ViewModel getViewModel() {
    // The first call creates the view model through viewModelDelegate; later calls return the same
    // cached instance.
    IapH5ViewModel value = (IapH5ViewModel) viewModelDelegate.getValue();
    return value;
  }
  
  // 原样抛出受检异常，不做包装
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so a checked exception escapes methods that
    // declare none; the RuntimeException return type lets callers write throw sneakyThrow(e)
    // although it never returns.
    throw (T) thrown;
  }
}
