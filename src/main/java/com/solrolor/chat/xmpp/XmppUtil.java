/*
 * Static helpers for XMPP identifiers. They build packet ids, add or strip the "@host" part of an
 * address, report a client version string, and parse strings into jxmpp JIDs. Each parse helper
 * prints the stack trace and returns null when the string is not a valid JID of the requested
 * form.
 */
package com.solrolor.chat.xmpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Date;
import java.util.Random;

import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class XmppUtil {

    /**
     * One shared Random serves every packet id.
     */
    private static Random random = new Random();

    public static String generatePacketId(String chatId) {
        // Produces chat id, current epoch milliseconds and a number from 0 to 4999, joined by
        // dashes; for example chatId "c1" at 1000 ms with draw 42 gives "c1-1000-42".
        return chatId + "-" + new Date().getTime() + "-" + random.nextInt(5000);
    }

    public static String idToEmail(String partnerId, String host) {
        // Appends "@host" only when the id does not already contain it; for example "bob" with
        // host "h" gives "bob@h". A null id is returned as null.
        if (partnerId != null && !partnerId.contains("@" + host)) {
            partnerId += "@" + host;
        }
        return partnerId;
    }

    public static String getIdFromAddress(String jabberId) {
        // Returns the text before the first "@", so "bob@h/res" gives "bob". Input without "@"
        // comes back unchanged, and a null argument throws NullPointerException.
        int index = jabberId.indexOf("@");

        if (index < 0)
            return jabberId;
        else
            return jabberId.substring(0, index);
    }

    public static String getClientVersion(Context baseContext) {
        String clientVersion = "Android_Error";
        try {
            // With SDK level 30 and version name V this gives "android_30_xmpp_V". Any exception
            // keeps the fallback "Android_Error".
            clientVersion = "android_" + Build.VERSION.SDK_INT + "_xmpp_" + XmppUtil.getVersionCodeApplication(baseContext);
        } catch (Exception e) {
        }
        return clientVersion;
    }

    private static String getVersionCodeApplication(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package with no flags. If the package is not found,
            // packageInfo stays null and "Unknow" is returned.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return "Unknow";
    }

    public static Jid getJid(String string) {
        try {
            // JidCreate.from accepts any JID form, while the two helpers below require the
            // entity-bare form (local@domain) or the domain-only form.
            return JidCreate.from(string);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static EntityBareJid getEntityJid(String string) {
        try {
            return JidCreate.entityBareFrom(string);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static DomainBareJid getDomainJid(String string) {
        try {
            return JidCreate.domainBareFrom(string);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return null;
        }
    }

}
