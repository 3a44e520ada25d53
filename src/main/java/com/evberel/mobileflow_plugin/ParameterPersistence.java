package com.evberel.mobileflow_plugin;

import android.content.SharedPreferences;

import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/**
 * Implementation of the Persistence Service in charge of saving and fetching Initialisation parameters
 * to and from the memory.
 */
public final class ParameterPersistence {
    public static ParameterPersistence instance;
    public final Logger logger;
    public String uuid;

    public ParameterPersistence() {
        this.uuid = null;
        this.logger = Logger.create("PersistenceServiceImpl");
    }

    /**
     * Loads a parameter object saved in a file in the memory and returns it as a {@link InitParameterDto} object or returns a new InitParameterDto object.
     * @return Loaded {@link InitParameterDto} saved in the File or a new one
     */
    public InitParameterDto loadParameters() {
        // The file lives in the cache directory, which the system may clear, so falling back to a
        // new default InitParameterDto is an ordinary path.
        File parameterFile = new File(MobileFlowPlugin.getContext().getCacheDir(), "parameterCache.data");
        InitParameterDto params = new InitParameterDto();
        if (parameterFile.isFile()) {
            try (FileInputStream fileInputStream = new FileInputStream(parameterFile); ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                // Changing InitParameterDto's serialized form can make old cache files fail to
                // load. That IOException is caught and defaults are returned.
                return (InitParameterDto) objectInputStream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                logger.logEF("Loading InitParameterDto failed");
            }
        }
        return params;
    }

    /**
     * Saves the provided {@link InitParameterDto} in a file in the memory
     * @param parameters {@link InitParameterDto} to be saved
     */
    public void saveParameters(InitParameterDto parameters) {
        // The supported flag is recomputed from the current token on every save, before the object
        // is written.
        parameters.getPhoneDetails().setSupported(((PluginStateServiceImpl)PluginStateServiceImpl.getInstance()).checkFlag(MobileFlowPlugin.getToken()));
        File parameterFile = new File(MobileFlowPlugin.getContext().getCacheDir(), "parameterCache.data");
        // Each save replaces the whole previous cache file.
        try (FileOutputStream fileOutputStream = new FileOutputStream(parameterFile); ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream)) {
            oos.writeObject(parameters);
        } catch (IOException e) {
            logger.logEF("Failed to save InitParameterDto.");
        }
    }

    /**
     * The plugin's id on this device: made once, then kept in the plugin's shared preferences
     * across restarts.
     */
    public String getUuid() {
        if (uuid == null) {
            SharedPreferences preferences = PreferencesProvider.INSTANCE.invoke();
            uuid = preferences.getString("SHARED_PREFERENCES_KEY_PLUGIN_UUID", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                preferences.edit().putString("SHARED_PREFERENCES_KEY_PLUGIN_UUID", uuid).apply();
            }
        }
        return uuid;
    }

    public static ParameterPersistence getInstance() {
        if (instance == null) {
            instance = new ParameterPersistence();
        }
        return instance;
    }
}
