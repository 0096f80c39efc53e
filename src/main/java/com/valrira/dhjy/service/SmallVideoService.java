package com.valrira.dhjy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The small floating player that keeps a video playing outside the video screens. The players
 * stop it when they get ready to play.
 */
public class SmallVideoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
