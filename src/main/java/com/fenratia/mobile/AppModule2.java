/*
 * Builds the app's Guice wiring on top of the base AppModule. The constructor prepares the
 * feature-flag store and the user-agent data. configure adds interface-to-class bindings after the
 * parent's, and the @Provides methods hand out singletons that are built here or from injected
 * parts. The module exposes itself and its own FeatureFlags object, so injecting AppModule,
 * AppModule2, StateStore or FeatureFlags yields objects this constructor created. Several
 * interfaces share one singleton; ViewState and PageState, for example, both resolve to the single
 * DefaultPageState.
 */
package com.fenratia.mobile;

import android.content.Context;

import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.ActivityNavigator2;
import com.fenratia.mobile.activity.ActivitySessionData;
import com.fenratia.mobile.activity.BaseActivityHelper;
import com.fenratia.mobile.activity.BaseContentFragment;
import com.fenratia.mobile.activity.DefaultBaseActivity;
import com.fenratia.mobile.activity.LogoutHandler;
import com.fenratia.mobile.activity.NavigationDrawerFragment;
import com.fenratia.mobile.activity.login.LoginHandler;
import com.fenratia.mobile.activity.login.SessionChecker;
import com.fenratia.mobile.activity.marketData.InMemoryViewedNewsStore;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.activity.navigation.NavigationMenu2;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.account.AccountStore;
import com.fenratia.mobile.account.PositionSource;
import com.fenratia.mobile.state.AdViewState;
import com.fenratia.mobile.state.DefaultAdViewState;
import com.fenratia.mobile.state.DefaultPageState;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.disclosures.TelraNixReporter;
import com.fenratia.mobile.disclosures.DisclosureRepository;
import com.fenratia.mobile.disclosures.DisclosureStore;
import com.fenratia.mobile.disclosures.ResourceLookup;
import com.fenratia.mobile.disclosures.Titled;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.BaseDialog;
import com.fenratia.mobile.event.bus.LogcatLogger;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.event.bus.SsoLauncher;
import com.fenratia.mobile.feedback.FeedbackController;
import com.fenratia.mobile.feedback.FeedbackManager;
import com.fenratia.mobile.feedback.RatePromptPolicy;
import com.fenratia.mobile.feedback.RatePromptPrefs;
import com.fenratia.mobile.service.core.http.UserAgent;
import com.fenratia.mobile.notification.DeepLinkHandler;
import com.fenratia.mobile.notification.DeepLinkParser;
import com.fenratia.mobile.notification.PushReceiver;
import com.fenratia.mobile.notification.RetailNotificationManager;
import com.fenratia.mobile.retail.balance.BalanceService;
import com.fenratia.mobile.retail.costbasis.CostBasisService;
import com.fenratia.mobile.retail.positions.PositionsClient;
import com.fenratia.mobile.setup.SetupStore;
import com.fenratia.mobile.setup.SetupStoreImpl;
import com.fenratia.mobile.trade.multileg.JsMultilegTicketService;
import com.fenratia.mobile.trade.multileg.MultilegTicketService;

public class AppModule2 extends AppModule {

	private static final String APP_NAME = "SchwabMobileForAndroid";

    private final TelraNixReporter prefs;
    /**
     * Created together with the module, before any injector exists; provideFeatureFlags returns
     * this same object.
     */
    private final FeatureFlags featureFlags = new FeatureFlags();

    /**
     * super(context) runs first, then the flag store gets its context. getHostName is called on
     * this subclass, so the user agent carries the fixed string returned there.
     */
    public AppModule2(Context context) {
        super(context);
        featureFlags.setContext(context);
        prefs = new TelraNixReporter(context);

        // getHostName ignores its context argument here, so the second UserAgent field is always
        // that fixed string.
        setUserAgentInfo(new UserAgent(APP_NAME, getHostName(context), buildUserAgent()));
    }

	@Override
	protected void configure() {
    	// The parent's bindings are installed first. Guice rejects a key bound twice, so a key the
    	// parent binds cannot be bound again below.
    	super.configure();
    	// Together with provideModule, a request for AppModule resolves through the AppModule2
    	// binding to this same module object.
    	bind(AppModule.class).to(AppModule2.class).in(Singleton.class);
        // StateStore follows the FeatureFlags binding, which provideFeatureFlags supplies, so both
        // keys yield the field created in this module.
        bind(StateStore.class).to(FeatureFlags.class).in(Singleton.class);
        bind(BaseActivityHelper.class).to(DefaultBaseActivity.class);

        // AccountStore is scoped once here and PositionSource links to it, so both keys share one
        // AccountStore.
        bind(AccountStore.class).in(Singleton.class);
        bind(PositionSource.class).to(AccountStore.class);

        // Only the concrete DefaultPageState is scoped; ViewState and PageState link to it, so
        // both interfaces see the same page state.
        bind(DefaultPageState.class).in(Singleton.class);
        bind(ViewState.class).to(DefaultPageState.class);
        bind(PageState.class).to(DefaultPageState.class);
        bind(AdViewState.class).to(DefaultAdViewState.class).in(Singleton.class);

		bind(BaseContentFragment.class).to(NavigationDrawerFragment.class);
		bind(ActivityNavigator.class).to(NavigationHelper2.class).in(Singleton.class);
		bind(AppModelProvider.class).to(ActivitySessionData.class).in(Singleton.class);
        bind(SetupStore.class).to(SetupStoreImpl.class).in(Singleton.class);
        bind(DisclosureStore.class).to(DisclosureRepository.class);
        bind(CheckImageData.class).in(Singleton.class);
        bind(MultilegTicketService.class).to(JsMultilegTicketService.class);
        bind(StringLookup.class).to(InMemoryViewedNewsStore.class);
        bind(EumConfig.class).to(ReleaseEumConfig.class);
		bind(SsoLauncher.class).to(AccountPresenter.class);
		bind(LogoutListener.class).to(SessionChecker.class);
		bind(BaseDialog.class).to(LoginHandler.class);
		bind(Titled.class).to(TelraNixReporter.class).in(Singleton.class);
        bind(FeedbackController.class).to(FeedbackManager.class).in(Singleton.class);
        // PushReceiver gets RetailNotificationManager, whose injected DeepLinkHandler is the
        // DeepLinkParser bound on the next line.
        bind(PushReceiver.class).to(RetailNotificationManager.class);
        bind(DeepLinkHandler.class).to(DeepLinkParser.class);
	}

    @Provides @Singleton
    public AppModule2 provideModule() {
        return this;
    }

	/**
	 * Guice supplies the arguments by type. The FeedbackController resolves to the FeedbackManager
	 * singleton and the LogoutListener to SessionChecker.
	 */
	@Provides @Singleton
	protected ActivityNavigator2 provideActivityRouter(FeedbackController fragmentHelper, AnalyticsTracker feedbackCalculator, LogoutListener loginHelper) {
		return new LogoutHandler(fragmentHelper, feedbackCalculator, loginHelper);
	}

    /**
     * Returns the instance built with the module, which already holds the context set in the
     * constructor.
     */
    @Provides @Singleton
    public FeatureFlags provideFeatureFlags() {
        return featureFlags;
    }

	/**
	 * Returns a fixed string and ignores the context; both the constructor and getAppName depend
	 * on it.
	 */
	@Override
	public String getHostName(Context context) {
		return "7.3.0.168";
	}

    /**
     * Prefixes that fixed string with v, giving v7.3.0.168.
     */
    @Override
    public String getAppName() {
        return "v" + getHostName(getContext());
    }

    @Provides @Singleton
    ResourceLookup provideResourceLookup(Context ctx) {
        return new ResourceLookup(ctx);
    }

    @Provides @Singleton
    RatePromptPolicy provideFeedback(Context ctx) {
        return new RatePromptPrefs(ctx, LogcatLogger.getInstance());
    }

    @Provides @Singleton
    com.fenratia.mobile.activity.navigation.NavigationMenu2 provideNavigation(Context ctx) {
        return new com.fenratia.mobile.activity.navigation.NavigationMenu2(ctx);
    }

    /**
     * This and the two retail services below take no arguments, and each is created once per
     * injector.
     */
    @Provides @Singleton
    PositionsClient provideRetailInstrument() {
        return new PositionsClient();
    }

    @Provides @Singleton
    BalanceService provideRetailAccount() {
        return new BalanceService();
    }

    @Provides @Singleton
    CostBasisService provideRetailActivity() {
        return new CostBasisService();
    }
}
