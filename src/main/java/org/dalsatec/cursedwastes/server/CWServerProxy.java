/*
 * Both initialize hooks have empty bodies, so calling them does nothing.
 */
package org.dalsatec.cursedwastes.server;

public class CWServerProxy
{
    public void commonInitialize()
    {
    }

    public void clientInitialize()
    {
    }
}
