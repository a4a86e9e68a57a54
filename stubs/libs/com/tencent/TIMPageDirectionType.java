// Stand-in for Tencent IM SDK's TIMPageDirectionType (not served by any registry): only downward paging (older items) exists.
package com.tencent;

public enum TIMPageDirectionType {
    TIM_PAGE_DIRECTION_DOWN_TYPE
}
