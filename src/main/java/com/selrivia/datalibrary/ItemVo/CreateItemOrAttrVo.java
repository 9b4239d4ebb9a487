/*
 * Bundles one item-creation request: the item fields, its attribute fields, a device description
 * and a company code. The setters only assign, and every field is also public for direct access.
 */
package com.selrivia.datalibrary.ItemVo;

public class CreateItemOrAttrVo {
    public CreateItemVo createItemvo;
    public CreateItemAttributeVo createItemAttributeVo;
    public DeviceDTO deviceDTO;
    public String customerCode; // 公司码

    public void setCreateItemvo(CreateItemVo createItemvo) {
        this.createItemvo = createItemvo;
    }

    public void setCreateItemAttributeVo(CreateItemAttributeVo createItemAttributeVo) {
        this.createItemAttributeVo = createItemAttributeVo;
    }

    public void setDeviceDTO(DeviceDTO deviceDTO) {
        this.deviceDTO = deviceDTO;
    }
}
