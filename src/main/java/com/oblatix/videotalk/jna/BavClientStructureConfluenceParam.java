/*
 * Lays out the join request exactly as the native side expects. Order follows FieldOrder and the
 * fixed array lengths set each inline size. The caller fills the fields and passes the ByReference
 * form to ez_meeting_enter. toJson turns the fields into a single log line.
 */
package com.oblatix.videotalk.jna;

import com.sun.jna.Native;
import com.sun.jna.Structure;

/**
 * What ez_meeting_enter needs to join a room. Strings are NUL-terminated bytes; the password and
 * public key are left out of toJson, which is only for the log.
 */
@Structure.FieldOrder({"m_iCltType", "m_szAppId", "m_szUserRoomId", "m_iAuthType", "m_iRoomId", "m_uClientId",
        "m_szPassword", "m_szCustomId", "m_szStsAddr", "m_iStsPort", "m_szVcAddr", "m_iVcPort",
        "m_szExtensionParas", "m_szFilePath", "m_audioType", "m_iPublicKeyVersion", "m_szPublicKey"})
public class BavClientStructureConfluenceParam extends Structure {
    // A single byte in the native layout, so values range from -128 to 127.
    public byte m_iCltType;
    // Each string must end with a NUL inside its array, which leaves at most 63 characters here.
    public byte[] m_szAppId = new byte[64];
    public byte[] m_szUserRoomId = new byte[64];
    public int m_iAuthType;
    public int m_iRoomId;
    public int m_uClientId;
    public byte[] m_szPassword = new byte[128];
    public byte[] m_szCustomId = new byte[64];
    public byte[] m_szStsAddr = new byte[128];
    // Ports are 16-bit; toJson masks them with 0xffff to print them unsigned, so port 50000 stored
    // as -15536 prints as 50000.
    public short m_iStsPort;
    public byte[] m_szVcAddr = new byte[128];
    public short m_iVcPort;
    public byte[] m_szExtensionParas = new byte[512];
    public byte[] m_szFilePath = new byte[256];
    public int m_audioType;
    public int m_iPublicKeyVersion;
    public byte[] m_szPublicKey = new byte[1024];

    // The ByReference form makes JNA pass a pointer to this memory rather than a copy of the
    // structure.
    public static class ByReference extends BavClientStructureConfluenceParam implements Structure.ByReference {
    }

    // Native.toString reads each byte array up to its first NUL.
    public String toJson() {
        return "{\"cltType\":" + m_iCltType + ",\"appId\":\"" + Native.toString(m_szAppId)
                + "\",\"userRoomId\":\"" + Native.toString(m_szUserRoomId) + "\",\"authType\":" + m_iAuthType
                + ",\"roomId\":" + m_iRoomId + ",\"clientId\":" + m_uClientId
                + ",\"customId\":\"" + Native.toString(m_szCustomId) + "\",\"sts\":\"" + Native.toString(m_szStsAddr)
                + ":" + (m_iStsPort & 0xffff) + "\",\"vc\":\"" + Native.toString(m_szVcAddr) + ":" + (m_iVcPort & 0xffff)
                + "\",\"extensions\":\"" + Native.toString(m_szExtensionParas) + "\",\"filePath\":\""
                + Native.toString(m_szFilePath) + "\",\"audioType\":" + m_audioType
                + ",\"publicKeyVersion\":" + m_iPublicKeyVersion + "}";
    }
}
