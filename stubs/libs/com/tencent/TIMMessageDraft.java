// Stand-in for Tencent IM SDK's TIMMessageDraft (not served by any registry): no drafts are kept, so it holds nothing.
package com.tencent;

public class TIMMessageDraft {
}
