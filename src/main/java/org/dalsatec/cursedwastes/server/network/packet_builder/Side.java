/*
 * Two-value marker given to CorePacket; the sandstorm packets sent to players pass CLIENT.
 */
package org.dalsatec.cursedwastes.server.network.packet_builder;

public enum Side {
    SERVER,
    CLIENT
}
