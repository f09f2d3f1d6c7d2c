package mobi.renreria.sdk.internal.core.reporting;

import mobi.renreria.sdk.internal.common.db.Device;
import mobi.renreria.sdk.internal.common.db.Placement;
import mobi.renreria.sdk.internal.common.db.Privacy;
import mobi.renreria.sdk.internal.common.db.Publisher;
import mobi.renreria.sdk.internal.common.db.Sdk;
import mobi.renreria.sdk.internal.common.db.Session;
import mobi.renreria.sdk.internal.common.db.User;
import mobi.renreria.sdk.internal.core.api.config.AdNetworkKt;
import mobi.renreria.sdk.internal.core.api.config.BidAdNetworkKt;

/**
 * Converts between database entities and reporting info types. Each toX/toDbX pair copies the same
 * fields, so a value that is converted and then converted back should come back field for field.
 */
public final class ReportingMappersKt {

    private static final DeviceInfo buildDeviceInfo(Device device) {
        return new DeviceInfo(device.getOs(), device.getOsVersion(), device.getModel(), device.getVendor());
    }

    private static final Device buildDevice(DeviceInfo info) {
        return new Device(info.getOs(), info.getOsVersion(), info.getModel(), info.getVendor());
    }

    private static final Placement buildPlacement(PlacementInfo placement) {
        // The network goes through toDbNetwork, so a placement may be stored with a null network.
        return new Placement(placement.getId(), placement.getAdUnitId(), toDbNetwork(placement.getNetwork()));
    }

    private static final PlacementInfo buildPlacementInfo(Placement placement) {
        return new PlacementInfo(placement.getId(), placement.getAdUnitId(), toNetworkInfo(placement.getNetwork()));
    }

    private static final Privacy buildPrivacy(PrivacyState privacy) {
        // Both constructors are positional with the order lat, gdpr, ccpa, coppa. buildPrivacyInfo
        // must use the same order, or flags get swapped when they are read back.
        return new Privacy(privacy.getLat(), privacy.getGdpr(), privacy.getCcpa(), privacy.getCoppa());
    }

    private static final PrivacyState buildPrivacyInfo(Privacy privacy) {
        return new PrivacyState(privacy.getLat(), privacy.getGdpr(), privacy.getCcpa(), privacy.getCoppa());
    }

    private static final Publisher buildPublisher(PublisherInfo publisher) {
        return new Publisher(publisher.getId());
    }

    private static final PublisherInfo buildPublisherInfo(Publisher publisher) {
        return new PublisherInfo(publisher.getId());
    }

    private static final Sdk buildSdk(SdkInfo info) {
        return new Sdk(info.getVersion(), info.getAbId());
    }

    private static final SdkInfo buildSdkInfo(Sdk sdk) {
        return new SdkInfo(sdk.getVersion(), sdk.getAbId());
    }

    private static final Session buildSession(SessionInfo session) {
        return new Session(session.getId(), session.getStartTime());
    }

    private static final SessionInfo buildSessionInfo(Session session) {
        // getStartedUtcMillis is what fills the SessionInfo start time that buildSession writes
        // back.
        return new SessionInfo(session.getId(), session.getStartedUtcMillis());
    }

    private static final User buildUser(UserInfo info) {
        // The timestamp goes into the first slot, which is read back as getRegisteredUtcMillis.
        return new User(info.getTimestamp(), info.getMainUserId(), info.getIfa(), info.getPublisherUserId(), info.getRenreriaUserId());
    }

    private static final UserInfo buildUserInfo(User user) {
        return new UserInfo(user.getRegisteredUtcMillis(), user.getMainUserId(), user.getIfa(), user.getPublisherUserId(), user.getRenreriaUserId());
    }

    public static final DeviceInfo toDeviceInfo(Device device) {
        return buildDeviceInfo(device);
    }

    public static final Device toDbDevice(DeviceInfo info) {
        return buildDevice(info);
    }

    public static final PlacementInfo toPlacementInfo(Placement placement) {
        return buildPlacementInfo(placement);
    }

    public static final Placement toDbPlacement(PlacementInfo placement) {
        return buildPlacement(placement);
    }

    public static final PublisherInfo toPublisherInfo(Publisher publisher) {
        return buildPublisherInfo(publisher);
    }

    public static final Publisher toDbPublisher(PublisherInfo publisher) {
        return buildPublisher(publisher);
    }

    public static final SdkInfo toSdkInfo(Sdk sdk) {
        return buildSdkInfo(sdk);
    }

    public static final Sdk toDbSdk(SdkInfo info) {
        return buildSdk(info);
    }

    public static final SessionInfo toSessionInfo(Session session) {
        return buildSessionInfo(session);
    }

    public static final Session toDbSession(SessionInfo session) {
        return buildSession(session);
    }

    public static final PrivacyState toPrivacyInfo(Privacy privacy) {
        return buildPrivacyInfo(privacy);
    }

    public static final Privacy toDbPrivacy(PrivacyState privacy) {
        return buildPrivacy(privacy);
    }

    public static final UserInfo toUserInfo(User user) {
        return buildUserInfo(user);
    }

    public static final User toDbUser(UserInfo info) {
        return buildUser(info);
    }

    private static final PlacementInfo.NetworkInfo toNetworkInfo(Placement.Network network) {
        // A placement stored without a network maps back to a null network.
        if (network == null) {
            return null;
        }
        // The stored bid flag decides the type. Its serialized name is resolved through
        // toBidAdNetwork when set and through toAdNetwork otherwise.
        return network.isBidNetwork() ? new PlacementInfo.NetworkInfo.BidAdNetworkInfo(BidAdNetworkKt.toBidAdNetwork(network.getSerializedName()), network.getVersion()) : new PlacementInfo.NetworkInfo.AdNetworkInfo(AdNetworkKt.toAdNetwork(network.getSerializedName()), network.getVersion());
    }

    // The stored network keeps a bid flag so the right network type can be restored
    private static final Placement.Network toDbNetwork(PlacementInfo.NetworkInfo networkInfo) {
        // Only the two known subtypes are stored. Any other NetworkInfo, or null, becomes a null
        // network, so a new subtype must be added here.
        if (networkInfo instanceof PlacementInfo.NetworkInfo.AdNetworkInfo) {
            return new Placement.Network(((PlacementInfo.NetworkInfo.AdNetworkInfo) networkInfo).getNetwork().getValue(), false, networkInfo.getVersion());
        }
        if (networkInfo instanceof PlacementInfo.NetworkInfo.BidAdNetworkInfo) {
            return new Placement.Network(((PlacementInfo.NetworkInfo.BidAdNetworkInfo) networkInfo).getNetwork().getValue(), true, networkInfo.getVersion());
        }
        return null;
    }
}
