package offerwall;

import com.zalsatix.aos.biz.entity.base.ZzimType;

/**
 * Extra contents of an offerwall advertisement (advertise types 13, 14 and 19).
 */
public class AdditionalContents {
    public String version;
    public String actionType;
    public String landingUrl;
    public ZzimType nvZZimType;
    public String nvZZimProductCode;
    public String nvZZimStoreID;
    public String nvMyPlaceID;
    public String kakaotalkID;
    public String bandID;
}
