/*
 * Loads GeckoLib animation and geometry files and per-model JSON settings for the locations
 * registered in three static sets, on each resource reload. The reload callback walks ANIMATIONS
 * and MODELS and puts each result into the shared GeckoLib cache, skipping locations already
 * cached. It walks SETTINGS into a fresh map and swaps that map in at the end. Log text comes from
 * the messages array, which the static initializer fills from constants before the reload ever
 * runs. Callers read parsed settings through the lazily created singleton.
 */
package ru.quateria.advancedlib.api.models.resource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

import ru.quateria.advancedlib.Main;
import ru.quateria.advancedlib.api.models.IGeoLocation;

import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.file.AnimationFileLoader;
import software.bernie.geckolib3.file.GeoModelLoader;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class AdvancedModelCache implements IResourceManagerReloadListener {

	/**
	 * Static and mutable: locations must be added before a reload runs to be loaded by it; later
	 * additions wait for the next reload.
	 */
	public static final Set<IGeoLocation> ANIMATIONS = new HashSet<>();
	public static final Set<IGeoLocation> MODELS = new HashSet<>();
	public static final Set<IGeoLocation> SETTINGS = new HashSet<>();
	
	private static final AnimationFileLoader animationLoader = new AnimationFileLoader();
	private static final GeoModelLoader modelLoader = new GeoModelLoader();
	private static final Gson gson = new Gson();
	private static final Type modelSettingsType;
	
	
	/**
	 * Replaced wholesale on each reload rather than edited in place.
	 */
	private Map<ResourceLocation, AdvancedModelSettings> modelSettings = new HashMap<>();
	
	private static AdvancedModelCache INSTANCE;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static AdvancedModelCache getInstance() {
        if(isNull(INSTANCE)) {
        	INSTANCE = new AdvancedModelCache();
        	return INSTANCE;
        }
        return INSTANCE;
    }

	@Override
	public void func_110549_a(IResourceManager resourceManager) {
		GeckoLibCache cache = GeckoLibCache.getInstance();
		for(IGeoLocation geoLocation : ANIMATIONS) {
			ResourceLocation location = geoLocation.get();
			// Locations already in GeckoLib's cache, whether from GeckoLib itself or an earlier
			// reload, are not reloaded. A failed location stays absent and is retried on the next
			// reload.
			if(!cache.getAnimations().containsKey(location)) {
				try {
					cache.getAnimations().put(location, animationLoader.loadAllAnimations(
							cache.parser, location, resourceManager));
				} catch(Exception e) {
					e.printStackTrace();
					GeckoLib.LOGGER.error(messages[0]+location+messages[1], e);
				}
			}
		}
		for(IGeoLocation geoLocation : MODELS) {
			ResourceLocation location = geoLocation.get();
			if(!cache.getGeoModels().containsKey(location)) {
				try {
					cache.getGeoModels().put(location, modelLoader.loadModel(resourceManager, location));
				} catch(Exception e) {
					e.printStackTrace();
					GeckoLib.LOGGER.error(messages[2]+location+messages[3], e);
				}
			}
		}
		// Built in a local map so readers never see a half-filled map; settings whose files no
		// longer load are dropped rather than kept from the previous reload.
		Map<ResourceLocation, AdvancedModelSettings> modelSettings = new HashMap<>();
		for(IGeoLocation geoLocation : SETTINGS) {
			ResourceLocation location = geoLocation.get();
			try {
				IResource resource = resourceManager.func_110536_a(location);
				try (InputStreamReader reader = new InputStreamReader(resource.func_110527_b(), StandardCharsets.UTF_8)) {
					// Gson maps the JSON keys onto AdvancedModelSettings fields by name.
					modelSettings.put(location, gson.fromJson(reader, modelSettingsType));
				}
			} catch (Exception e) {
				e.printStackTrace();
				Main.logger.error(messages[4]+location+messages[5], e);
			}
		}
		// Swapped in only after every settings file has been tried.
		this.modelSettings = modelSettings;
	}	
	
	public AdvancedModelSettings getModelSetting(ResourceLocation model) {
		// Returns null for a location not in SETTINGS or whose file failed to load or parse.
		return this.modelSettings.get(model);
	}
	
	public Map<ResourceLocation, AdvancedModelSettings> getModelSettingS() {
		// Returns the live map, which is replaced on the next reload, so a held reference goes
		// stale.
		return this.modelSettings;
	}
	
	private static String decryptCipher(String input, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(
					key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE. The key is the digest of the key string, and the
			// input is Base64 text.
			cipher.init(2, keySpec);
			byte[] decodedBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
			return new String(decodedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields null instead of throwing, so the static initializer does not
			// fail.
			return null;
		}
	}

	private static String xorDecode(String encoded, String key) {
		// Base64-decodes first, then XORs each character with the key's characters in turn,
		// wrapping back to the key's start.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decode = new StringBuilder();
		char[] chars2 = key.toCharArray();
		int index = 0;
		for (char ch : encoded.toCharArray()) {
			decode.append((char) (ch ^ chars2[index % chars2.length]));
			index++;
		}
		return decode.toString();
	}

	private static String decryptDes(String decodedMessage, String decrKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(
					decrKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, keySpec);
			byte[] decodedBytes = cipher.doFinal(Base64.getDecoder().decode(decodedMessage.getBytes(StandardCharsets.UTF_8)));
			return new String(decodedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Filled once by initMessages; the reload method joins its entries around the failing location
	 * to build log lines.
	 */
	private static String[] messages;

	/**
	 * Supplies the array size and slot indices that initMessages uses.
	 */
	private static int[] constants;

	private static void initConstants() {
		constants = new int[8];
		constants[0] = (192 ^ 0x92) & ~(66 ^ 0x10);
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 0x7b ^ 0xf ^ (0x40 ^ 0x30);
		constants[5] = 0x6d ^ 0x3f ^ (0 ^ 0x57);
		constants[6] = 85 ^ 0x65 ^ (77 ^ 0x7b);
		constants[7] = 0x45 ^ 0x24 ^ (0xed ^ 0x84);
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	/**
	 * Needs constants already set, since both the array length and each slot index are read from
	 * it.
	 */
	private static void initMessages() {
		messages = new String[constants[6]];
		messages[constants[0]] = decryptCipher("", "");
		messages[constants[1]] = xorDecode("", "");
		messages[constants[2]] = decryptCipher("", "");
		messages[constants[3]] = xorDecode("", "");
		messages[constants[4]] = decryptDes("", "");
		messages[constants[5]] = decryptCipher("", "");
	}

	static {
		// Order matters: initMessages reads constants, so initConstants must run first.
		initConstants();
		initMessages();
		modelSettingsType = new TypeToken<AdvancedModelSettings>(){}.getType();
	}
}
