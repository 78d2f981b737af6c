/*
 * login runs one RxJava chain. It calls loginV2, and on retCode 0 stores the account. target then
 * fetches the profile and, once the profile passes, the goals, and each part is kept in the local
 * database as it passes. The chain ends in one Integer: either a positive page target for
 * jumpTargetLiveData, or a negated server code that the subscriber turns into error text. Login
 * status rises in steps (1 after sign-in, 2 after the profile, 3 after the goals), so a chain that
 * stops early leaves the step it reached.
 */
package com.pelmenex.my_module.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelmenex.data_link.data.GlobalDataUpdater;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.lib_common.toast.IvUtils;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.data.HealthGoalEntity;
import com.pelmenex.my_module.data.UserInfoEntity;
import com.pelmenex.my_module.data.UserLogin;
import com.pelmenex.my_module.healthy.network.response.HealthyGoalCode;
import com.pelmenex.my_module.model.request.LoginRequest;
import com.pelmenex.my_module.model.response.Goal;
import com.pelmenex.my_module.model.response.LoginCode;
import com.pelmenex.my_module.model.response.UserInfo;
import com.pelmenex.my_module.network.RetrofitFactory;
import com.pelmenex.my_module.network.UserService;
import com.pelmenex.my_module.useractivity.LoginActivityV2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in with e-mail and password against the V2 user service, keeps the account, its profile
 * and goals on the phone, and tells the page where to go: the profile pages for an account
 * without a profile, the goal page for one without goals, else the main screen. "Use directly"
 * goes on with the local account instead.
 */
public class LoginViewModel extends AndroidViewModel {
    /** Local account's uid: the app used without an account. */
    public static final long LOCAL_UID = 0;
    /**
     * These server codes have their own messages; any other non-zero code shows the unknown-error
     * text with the number.
     */
    private static final int PASSWORD_OR_NAME_NOT_MATCH = 50003;
    private static final int USER_NO_EXISTS = 50012;

    /**
     * Public fields and getters hand out the same LiveData objects. setValue is used throughout,
     * which LiveData allows only on the main thread.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorTextLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> jumpTargetLiveData = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UserService userService = RetrofitFactory.getInstence().create(UserService.class);

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<String> getErrorTextLiveData() {
        return errorTextLiveData;
    }

    public MutableLiveData<Integer> getJumpTargetLiveData() {
        return jumpTargetLiveData;
    }

    public void login(final String email, final String password) {
        // Empty or null fields stop here with an error and no request; no other check is made on
        // the phone.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            errorTextLiveData.setValue(getApplication().getString(R.string.my_module_login_empty));
            return;
        }
        loadingLiveData.setValue(true);
        // The chain is added to disposables so onCleared can drop it while a request is in flight.
        disposables.add(userService.loginV2(new LoginRequest(email, password))
                .flatMap(new Function<LoginCode, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> apply(LoginCode code) {
                        // Failure codes are negated so they can share the Integer stream with page
                        // targets; for example, 50003 arrives downstream as -50003.
                        if (code.getRetCode() != 0) {
                            return Observable.just(-code.getRetCode());
                        }
                        // The account is stored before the profile is fetched, so it stays signed
                        // in even if that fetch fails.
                        signedIn(code.getUid(), email, password);
                        return target(code.getUid());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer target) {
                        loadingLiveData.setValue(false);
                        // Positive values are page targets. The others are matched after negating
                        // them back, so for example -50012 gives the no-user text.
                        if (target > 0) {
                            jumpTargetLiveData.setValue(target);
                        } else if (-target == PASSWORD_OR_NAME_NOT_MATCH) {
                            errorTextLiveData.setValue(getApplication().getString(R.string.my_module_login_pwd_not_match));
                        } else if (-target == USER_NO_EXISTS) {
                            errorTextLiveData.setValue(getApplication().getString(R.string.my_module_login_no_user));
                        } else {
                            errorTextLiveData.setValue(getApplication().getString(R.string.unkown_error, String.valueOf(-target)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any error ends here, including an exception from the database writes
                        // inside the chain, and shows the network-error text.
                        loadingLiveData.setValue(false);
                        errorTextLiveData.setValue(getApplication().getString(R.string.network_error));
                    }
                }));
    }

    /** Goes on without an account: the local account, whose profile starts empty. */
    public void useDirectly() {
        // No request is made; the local uid and AppConfigUtil.localUser become the current user at
        // status 1.
        GlobalDataUpdater.setCurrentUser(getApplication(), LOCAL_UID, AppConfigUtil.localUser);
        GlobalDataUpdater.setLoginStatus(getApplication(), 1);
        // This lookup runs on the calling thread. A stored profile row for uid 0 leads to goal
        // setting and no row leads to the profile pages, so this path never goes straight to the
        // main screen.
        UserInfoEntity info = UserInfoEntity.where("uid=?", String.valueOf(LOCAL_UID)).findFirst(UserInfoEntity.class);
        jumpTargetLiveData.setValue(info == null ? LoginActivityV2.PROFILE_CATEGORY : LoginActivityV2.GOAL_SETTING);
    }

    private void signedIn(long uid, String email, String password) {
        // Status 1 marks the account as signed in; target raises it to 2 and goal raises it to 3
        // as each part is stored.
        GlobalDataUpdater.setCurrentUser(getApplication(), uid, email);
        GlobalDataUpdater.setLoginStatus(getApplication(), 1);
        // The UserLogin row is kept only outside the healthy build. It holds IvUtils.MD5Key of the
        // password in haha, with error_times reset to 0.
        if (!AppConfigUtil.isHealthy()) {
            UserLogin login = new UserLogin();
            login.setUid(uid);
            login.setEmail(email);
            login.setHaha(IvUtils.MD5Key(password));
            login.setError_times(0);
            // The row is keyed on the e-mail through the where-condition given to saveOrUpdate.
            login.saveOrUpdate("email=?", email);
        }
    }

    /** Where a signed-in account goes: its profile and goals are fetched and kept on the way. */
    private Observable<Integer> target(final long uid) {
        return userService.getUserInfoV2(uid).flatMap(new Function<UserInfo, Observable<Integer>>() {
            @Override
            public Observable<Integer> apply(UserInfo info) {
                // A failed answer, a height of 0 or less, or an empty birthday each count as no
                // profile. In that case nothing is saved and the goals are not fetched.
                if (info.getRetCode() != 0 || info.getHeight() <= 0 || TextUtils.isEmpty(info.getBirthday())) {
                    return Observable.just(LoginActivityV2.PROFILE_CATEGORY);
                }
                UserInfoEntity entity = new UserInfoEntity();
                entity.setUid(uid);
                entity.setGender(info.getGender());
                entity.setHeight(info.getHeight());
                entity.setWeight(info.getWeight());
                // the server's birthday is yyyy-MM-ddTHH:mm:ss...; the phone keeps yyyy-MM-dd
                entity.setBirthday(info.getBirthday().length() > 10 ? info.getBirthday().substring(0, 10) : info.getBirthday());
                // The birthday saved here has at most 10 characters, so 1990-05-02T00:00:00.000Z
                // becomes 1990-05-02.
                entity.saveOrUpdate("uid=?", String.valueOf(uid));
                GlobalDataUpdater.setLoginStatus(getApplication(), 2);
                return goal(uid);
            }
        });
    }

    private Observable<Integer> goal(final long uid) {
        Observable<Goal> goals;
        if (AppConfigUtil.isHealthy()) {
            // The healthy answer is copied into a Goal so the one rule below decides for both
            // builds. Null data leaves every target at 0, which leads to goal setting.
            goals = userService.getHealthyGoalV2(uid).map(new Function<HealthyGoalCode, Goal>() {
                @Override
                public Goal apply(HealthyGoalCode code) {
                    Goal goal = new Goal();
                    goal.setRetCode(code.getRetCode());
                    if (code.getData() != null) {
                        goal.setTarget_step(code.getData().getTarget_step());
                        goal.setTarget_weight(code.getData().getTarget_weight());
                        goal.setTarget_calorie(code.getData().getTarget_calorie());
                    }
                    return goal;
                }
            });
        } else {
            goals = userService.getGoalV2(uid);
        }
        return goals.map(new Function<Goal, Integer>() {
            @Override
            public Integer apply(Goal goal) {
                // A failed answer or a step target of 0 or less means no goal: the result is
                // GOAL_SETTING and nothing is saved.
                if (goal.getRetCode() != 0 || goal.getTarget_step() <= 0) {
                    return LoginActivityV2.GOAL_SETTING;
                }
                HealthGoalEntity entity = new HealthGoalEntity();
                entity.setUid(uid);
                entity.setTarget_step(goal.getTarget_step());
                entity.setTarget_weight(goal.getTarget_weight());
                entity.setTarget_calorie(goal.getTarget_calorie());
                entity.saveOrUpdate("uid=?", String.valueOf(uid));
                UserConfig.getInstance().saveInfoFromMyModule();
                GlobalDataUpdater.setLoginStatus(getApplication(), 3);
                return LoginActivityV2.MAIN;
            }
        });
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending chain, so no callback sets LiveData on a cleared view model.
        disposables.clear();
    }
}
