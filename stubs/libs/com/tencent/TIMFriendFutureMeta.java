// Stand-in for Tencent IM SDK's TIMFriendFutureMeta (not served by any registry): a seq of 0 asks for the newest items; an answer's seqs ask for the next (older) page.
package com.tencent;

public class TIMFriendFutureMeta {
    private int reqNum;
    private long pendencySeq;
    private long decideSeq;
    private long recommendSeq;

    public void setReqNum(int reqNum) { this.reqNum = reqNum; }
    public int getReqNum() { return reqNum; }
    public void setPendencySeq(long pendencySeq) { this.pendencySeq = pendencySeq; }
    public long getPendencySeq() { return pendencySeq; }
    public void setDecideSeq(long decideSeq) { this.decideSeq = decideSeq; }
    public long getDecideSeq() { return decideSeq; }
    public void setRecommendSeq(long recommendSeq) { this.recommendSeq = recommendSeq; }
    public long getRecommendSeq() { return recommendSeq; }
    // Only downward paging exists.
    public void setDirectionType(TIMPageDirectionType directionType) { }
}
