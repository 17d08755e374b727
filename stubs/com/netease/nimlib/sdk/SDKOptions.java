// Stand-in for NIM's SDKOptions: the app passes none, so it carries no settings.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
