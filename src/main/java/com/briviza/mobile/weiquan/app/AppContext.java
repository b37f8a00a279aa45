package com.briviza.mobile.weiquan.app;

import android.app.Application;

import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.bean.User;

import java.util.Observable;
import java.util.Observer;

/**
 * The app's state: its Application and the signed-in user. Observers hear "login", "update" (a
 * fresh profile) and "logout". It is no Context itself: android-all declares hidden
 * Context.getUser() and getUserId() with other return types.
 */
public final class AppContext {

    private static AppContext instance;

    private final Application application;
    private final Observable observers = new Observable() {
        @Override
        public void notifyObservers(Object event) {
            setChanged();
            super.notifyObservers(event);
        }
    };
    private User user;
    private GlobalModel globalModel;

    private AppContext(Application application) {
        this.application = application;
    }

    /** Called by the Application once it is created. */
    static void init(Application application) {
        instance = new AppContext(application);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public User getUser() {
        return user;
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public String getUserId() {
        return user == null ? "" : user.getUser_id();
    }

    public boolean isLogin() {
        return user != null;
    }

    /** Keeps the signed-in user (null signs out) and tells the observers, unless nothing changed. */
    public void setUser(User user) {
        if (user != null && user.equals(this.user)) {
            return;
        }
        String event = user == null ? "logout" : this.user == null ? "login" : "update";
        this.user = user;
        observers.notifyObservers(event);
    }

    public void setGlobalModel(GlobalModel globalModel) {
        this.globalModel = globalModel;
    }

    public void addObserver(Observer observer) {
        observers.addObserver(observer);
    }

    public void release() {
        observers.deleteObservers();
    }
}
