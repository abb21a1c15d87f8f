/*
 * Response model for the hub feed, pairing BaseResponse with HubFeedContent, a list of table rows;
 * the public content field is set by the "c" branch of its mapper.
 */
package cricket.live.data.response;

import com.telrozo.core.data.HubTableRow;
import com.telrozo.core.data.response.BaseResponse;

import java.util.List;

public class HubResponse extends BaseResponse<HubResponse.HubFeedContent> {
    public HubFeedContent content;

    public static class HubFeedContent {
        /**
         * Package-private; the mapper reaches it through the accessors. It is null when the key is
         * absent or not an array.
         */
        List<HubTableRow> tableData;

        public List<HubTableRow> getTableData() {
            return tableData;
        }

        public void setTableData(List<HubTableRow> tableData) {
            this.tableData = tableData;
        }
    }

    @Override
    public HubFeedContent getContent() {
        return content;
    }
}
