package com.zalnovio.codemarocpermisplus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Writes "online" to users/<ANDROID_ID>/status when the service is created and "offline" when it
 * is destroyed.
 */
public class OnlineStatusService extends Service {

    private DatabaseReference userStatusRef;
    private String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Récupérer l'ID unique de l'appareil
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Créer une référence à la base de données Firebase pour cet appareil
        userStatusRef = FirebaseDatabase.getInstance().getReference("users/" + deviceId + "/status");

        // Définir l'utilisateur en ligne
        setUserOnline();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Définir l'utilisateur hors ligne
        setUserOffline();
    }

    private void setUserOnline() {
        userStatusRef.setValue("online");
    }
    private void setUserOffline() {
        userStatusRef.setValue("offline");
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Retourner null pour indiquer que ce service ne peut pas être lié
        return null;
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. onCreate then runs
     * again and writes "online".
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Indiquer au système de redémarrer le service s'il est tué
        return START_STICKY;
    }
}
