// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelmsg) WXMediaMessage: the content of a
// share.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String description;
    public byte[] thumbData;
}
